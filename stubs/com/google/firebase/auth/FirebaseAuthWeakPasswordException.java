/* Stand-in for the Firebase Auth SDK (not served): sign-up with a password shorter than 6 characters. */
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String message) {
        super(message);
    }
}
