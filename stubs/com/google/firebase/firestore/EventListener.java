/* Stand-in for the Cloud Firestore SDK (not served): callback of a snapshot listener (the error is always null here). */
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
