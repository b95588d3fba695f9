/* Stand-in for the Firebase Auth SDK (not served): turns a Google id token into a credential for signInWithCredential. */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        // Only the id token names the account (see FirebaseAuth.signInWithCredential).
        return new AuthCredential(idToken != null ? idToken : accessToken);
    }
}
