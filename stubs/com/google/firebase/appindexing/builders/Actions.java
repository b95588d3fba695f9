/* Stand-in for the Firebase App Indexing SDK (not served): builds a "view" action that nothing submits. */
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public class Actions {
    public static Action newView(String name, String url) {
        return new Action() {
        };
    }
}
