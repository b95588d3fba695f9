/* Stand-in for the Cloud Firestore SDK (not served): one document of the in-memory store; writes are applied at once. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    final String collectionPath;
    private final String id;

    DocumentReference(String collectionPath, String id) {
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(collectionPath + "/" + id + "/" + FirebaseFirestore.checkSegment(name));
    }

    /**
     * The store is read at once and the task comes back already complete, whereas the real SDK's
     * get() finishes later from the server or its cache.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, MemoryStore.read(collectionPath, id)));
    }

    // Replaces the whole document.
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        // Only a Map is accepted here, whereas the real set() also takes a plain Java object and
        // stores its properties as fields.
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Only a Map can be stored as a document here");
        }
        MemoryStore.write(collectionPath, id, (Map<String, Object>) MemoryStore.toStored(data));
        return Tasks.forResult(null);
    }

    // Field/value pairs; a field may be a dotted path into maps; FieldValue.delete() removes the field.
    // Fails (as Firestore does) when the document doesn't exist.
    @SuppressWarnings("unchecked")
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of "
                    + "arguments that alternate between field names and values");
        }
        synchronized (MemoryStore.class) {
            Map<String, Object> data = MemoryStore.read(collectionPath, id);
            if (data == null) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "NOT_FOUND: No document to update: " + collectionPath + "/" + id));
            }
            for (int i = -2; i < moreFieldsAndValues.length; i += 2) {
                String path = i < 0 ? field : (String) moreFieldsAndValues[i];
                Object v = i < 0 ? value : moreFieldsAndValues[i + 1];
                String[] parts = path.split("\\.", -1);
                Map<String, Object> map = data;
                for (int p = 0; p < parts.length - 1 && map != null; p++) {
                    Object inner = map.get(parts[p]);
                    if (!(inner instanceof Map)) {
                        if (v instanceof FieldValue) {
                            inner = null;
                        } else {
                            inner = new HashMap<String, Object>();
                            map.put(parts[p], inner);
                        }
                    }
                    map = (Map<String, Object>) inner;
                }
                if (map == null) continue;
                if (v instanceof FieldValue) {
                    map.remove(parts[parts.length - 1]);
                } else {
                    map.put(parts[parts.length - 1], MemoryStore.toStored(v));
                }
            }
            MemoryStore.write(collectionPath, id, data);
        }
        return Tasks.forResult(null);
    }

    // Removes the document only; its subcollections stay.
    public Task<Void> delete() {
        synchronized (MemoryStore.class) {
            if (MemoryStore.read(collectionPath, id) != null) {
                MemoryStore.write(collectionPath, id, null);
            }
        }
        return Tasks.forResult(null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path().equals(path());
    }

    @Override
    public int hashCode() {
        return path().hashCode();
    }

    String path() {
        return collectionPath + "/" + id;
    }
}
