/* Stand-in for the Firebase Auth SDK (not served): e-mail/password and Google accounts kept in memory for the run; a Google id token's claims are read, its signature is not checked. */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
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

    // Accounts by lower-cased e-mail.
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
        // The task returned here is already complete, whereas the real SDK's task finishes only
        // after a round trip to the auth service.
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

    // The Google id token is a JWT: its payload's claims name the account (the service's signature check is left out).
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String email;
        String name;
        try {
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(payload, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
            email = claims.getString("email").toLowerCase(Locale.ROOT);
            name = claims.optString("name", null);
        } catch (RuntimeException | JSONException e) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(BAD_LOGIN));
        }
        FirebaseUser user = accounts.get(email);
        if (user == null) {
            user = new FirebaseUser(email, null, true);
            accounts.put(email, user);
        }
        if (user.getDisplayName() == null) {
            user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(name).build());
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
            // An unknown address fails with the base FirebaseAuthException here, whereas the real
            // SDK reports it with its FirebaseAuthInvalidUserException subclass.
            return Tasks.forException(new FirebaseAuthException(
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        // No mail is sent in this stub: the task simply succeeds for any address that has an
        // account, whereas the real SDK mails a reset link.
        return Tasks.forResult(null);
    }

    public Task<Void> sendPasswordResetEmail(String email, ActionCodeSettings settings) {
        // The settings are ignored here, whereas the real SDK uses them to build the link in the
        // reset mail.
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

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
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
