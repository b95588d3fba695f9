/* Stand-in for the Firebase App Indexing SDK (not served): builds indexable items that nothing submits. */
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public class Indexables {
    public static Indexable newSimple(String name, String url) {
        return new Indexable() {
        };
    }

    public static MessageBuilder messageBuilder() {
        return new MessageBuilder();
    }
}
