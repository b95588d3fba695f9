/* Stand-in for the Cloud Firestore SDK (not served): what addSnapshotListener hands back; remove() ends the listener's calls. */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
