/* Stand-in for the Cloud Firestore SDK (not served): the marker that makes update() remove a field. */
package com.google.firebase.firestore;

public final class FieldValue {
    private static final FieldValue DELETE = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue delete() {
        return DELETE;
    }
}
