/* Stand-in for the Firebase Auth SDK (not served): sign-up with an address that already has an account. */
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
