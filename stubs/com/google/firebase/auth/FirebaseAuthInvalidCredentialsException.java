/* Stand-in for the Firebase Auth SDK (not served): malformed address, or wrong address/password at sign-in. */
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
