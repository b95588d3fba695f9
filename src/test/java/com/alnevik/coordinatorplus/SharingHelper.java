/*
 * Static steps shared by the sharing screen tests: run the main looper, create a signed-in user
 * with their users/{mail} document, build access records, and read records back in a stable order
 * for assertions.
 */
package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the sharing and project screen tests. */
final class SharingHelper {
    private SharingHelper() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An account and its users/{mail} document, as sign-up leaves them; the new user stays signed in. */
    static String newUser(String name) {
        // The uid stored below is taken from the current user, so this relies on the new account
        // being signed in.
        String mail = CloudWorkspace.account(name);
        Map<String, Object> user = new HashMap<>();
        user.put("userMail", mail);
        user.put("userId", FirebaseAuth.getInstance().getCurrentUser().getUid());
        // The users document is keyed by the address, which is also what the lookups in the tests
        // search for.
        FirebaseFirestore.getInstance().collection("users").document(mail).set(user);
        // Idling lets the write's callbacks run before the caller continues.
        idle();
        return mail;
    }

    /**
     * Builds a map with the same three fields that assertRecord reads back.
     */
    static Map<String, Object> record(String userName, String tableName, String authType) {
        Map<String, Object> item = new HashMap<>();
        item.put("userName", userName);
        item.put("tableName", tableName);
        item.put("authType", authType);
        return item;
    }

    static List<DocumentSnapshot> records(String user, String collection) {
        // Ordering by tableName lets tests index records by name, whatever order they were written
        // in.
        return DbTestHelper.docs(DbTestHelper.col(user, collection).orderBy("tableName"));
    }

    static void assertRecord(DocumentSnapshot doc, String userName, String tableName, String authType) {
        assertEquals(userName, doc.getString("userName"));
        assertEquals(tableName, doc.getString("tableName"));
        assertEquals(authType, doc.getString("authType"));
    }
}
