/* Stand-in for the Firebase App Indexing SDK (not served): builder of a message item that nothing submits. */
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public class MessageBuilder {
    MessageBuilder() {
    }

    public MessageBuilder setName(String name) {
        return this;
    }

    public MessageBuilder setText(String text) {
        return this;
    }

    public MessageBuilder setUrl(String url) {
        return this;
    }

    public Indexable build() {
        return new Indexable() {
        };
    }
}
