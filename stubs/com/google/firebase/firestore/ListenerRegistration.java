/* Stand-in for the Cloud Firestore SDK (not served): handle of a snapshot listener; remove() stops its calls. */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
