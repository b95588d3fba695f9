/* Stand-in for the Firebase Auth SDK (not served): e-mail/password and Google accounts kept in memory for the run. */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");
    private static final String BAD_EMAIL = "The email address is badly formatted.";
    private static final String BAD_LOGIN = "The supplied auth credential is incorrect, malformed or has expired.";

    // Accounts by lower-cased e-mail; a Google account whose token holds no e-mail is keyed by the token.
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        if (!EMAIL.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(BAD_EMAIL));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException(
                    "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        String key = email.toLowerCase(Locale.ROOT);
        if (accounts.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException(
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(key, password, false);
        accounts.put(key, user);
        setCurrentUser(user);
        return Tasks.forResult(new AuthResult());
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        if (!EMAIL.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(BAD_EMAIL));
        }
        // An unknown address and a wrong password fail alike, as the app expects.
        FirebaseUser user = accounts.get(email.toLowerCase(Locale.ROOT));
        if (user == null || user.password == null || !user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(BAD_LOGIN));
        }
        setCurrentUser(user);
        return Tasks.forResult(new AuthResult());
    }

    // The Google id token names the account: a token holding an '@' is taken as its e-mail.
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String token = credential.idToken;
        String email = token.contains("@") ? token.toLowerCase(Locale.ROOT) : null;
        String key = email != null ? email : token;
        FirebaseUser user = accounts.get(key);
        if (user == null) {
            user = new FirebaseUser(email, null, true);
            accounts.put(key, user);
        }
        // Google vouches for the address.
        user.emailVerified = true;
        setCurrentUser(user);
        return Tasks.forResult(new AuthResult());
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        checkNotEmpty(email);
        if (!EMAIL.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(BAD_EMAIL));
        }
        if (!accounts.containsKey(email.toLowerCase(Locale.ROOT))) {
            return Tasks.forException(new FirebaseAuthException(
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> sendPasswordResetEmail(String email, ActionCodeSettings settings) {
        return sendPasswordResetEmail(email);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    // Called once right away (on the main thread, like every later call), then on each sign-in and sign-out.
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    private void setCurrentUser(FirebaseUser user) {
        if (user == currentUser) return;
        currentUser = user;
        Handler main = new Handler(Looper.getMainLooper());
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            main.post(() -> listener.onAuthStateChanged(this));
        }
    }

    private static void checkNotEmpty(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
