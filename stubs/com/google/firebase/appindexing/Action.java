/* Stand-in for the Firebase App Indexing SDK (not served): a user action; the app builds these but never submits them. */
package com.google.firebase.appindexing;

public interface Action {
}
