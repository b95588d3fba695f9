/* Stand-in for the Firebase Auth SDK (not served): one in-memory account; verification mail counts as delivered and followed at once. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseUser {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String uid;
    private final String email;
    String password; // null for an account that only signs in with Google
    private String displayName;
    boolean emailVerified;

    FirebaseUser(String email, String password, boolean emailVerified) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            id.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        this.uid = id.toString();
        this.email = email;
        this.password = password;
        this.emailVerified = emailVerified;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        displayName = request.displayName;
        return Tasks.forResult(null);
    }

    // Delivery and the click on the link are taken as done at once.
    public Task<Void> sendEmailVerification() {
        emailVerified = true;
        return Tasks.forResult(null);
    }
}
