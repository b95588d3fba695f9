/* Stand-in for the Cloud Firestore SDK (not served): entry point to the in-memory database kept for the run. */
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(checkSegment(name));
    }

    // Firestore rejects null and empty collection names and document ids.
    static String checkSegment(String name) {
        if (name == null) throw new NullPointerException("Provided path must not be null.");
        if (name.isEmpty()) throw new IllegalArgumentException("Provided path must not be empty.");
        return name;
    }
}
