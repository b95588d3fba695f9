/* Stand-in for the Firebase Auth SDK (not served): a Google credential, carrying the id token that names the account. */
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
