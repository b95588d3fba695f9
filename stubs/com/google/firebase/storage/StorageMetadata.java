/* Stand-in for the Firebase Storage SDK (not served): name and path of an uploaded object. */
package com.google.firebase.storage;

public class StorageMetadata {
    private final String path;

    StorageMetadata(String path) {
        this.path = path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }
}
