/* Stand-in for the Firebase Auth SDK (not served): base type of the sign-in/sign-up failures. */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    public FirebaseAuthException(String message) {
        super(message);
    }
}
