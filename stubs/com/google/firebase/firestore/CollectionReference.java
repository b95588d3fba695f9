/* Stand-in for the Cloud Firestore SDK (not served): a collection of the in-memory store, at any depth. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path, new ArrayList<>(), new ArrayList<>(), -1);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(collectionPath, FirebaseFirestore.checkSegment(id));
    }

    // Stores the data under a new 20-character id.
    public Task<DocumentReference> add(Object data) {
        DocumentReference ref = document(MemoryStore.newId());
        ref.set(data);
        return Tasks.forResult(ref);
    }
}
