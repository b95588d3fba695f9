/* Stand-in for the Cloud Firestore SDK (not served): a failed Firestore call (here only update() of a missing document). */
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
