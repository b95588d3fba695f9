package com.alnevik.coordinatorplus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Shared setup of the cloud database tests: a signed-in user, the subscriber extras, the stored tables. */
final class DbTestHelper {
    private DbTestHelper() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a new account up (which signs it in) and returns its e-mail. */
    static String signIn() {
        return CloudWorkspace.account("db");
    }

    /** The extras the app passes to the database screens after a purchase. */
    static Intent subscriber(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("subscribed", true)
                .putExtra("expiryDate", "01-01-2099 00:00:00")
                .putExtra("purchaseSku", "coord_uyelik_1")
                .putExtra("autoRenewing", "true");
    }

    static CollectionReference col(String email, String name) {
        return FirebaseFirestore.getInstance().collection("users").document(email).collection(name);
    }

    static List<DocumentSnapshot> docs(String email, String name) {
        return docs(col(email, name));
    }

    /** A query's documents, once its answer has come back on the main looper. */
    static List<DocumentSnapshot> docs(Query query) {
        Task<QuerySnapshot> answer = query.get();
        idle();
        return answer.getResult().getDocuments();
    }
}
