/* Stand-in for the Firebase Auth SDK (not served): result of a sign-in; the app only reads getCurrentUser() afterwards. */
package com.google.firebase.auth;

public final class AuthResult {
    AuthResult() {
    }
}
