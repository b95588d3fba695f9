/* Stand-in for the Firebase Storage SDK (not served): a path in the in-memory bucket; upload, read and delete of its bytes. */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path; // segments joined with '/', no leading or trailing '/'; "" for the root

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(part);
        }
        return new StorageReference(storage, joined.toString());
    }

    public UploadTask putBytes(byte[] bytes) {
        synchronized (storage) {
            storage.files.put(path, Arrays.copyOf(bytes, bytes.length));
        }
        return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(new StorageMetadata(path))));
    }

    // Used by the app's Glide loader to read a stored photo.
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.files.get(path);
        }
        if (bytes == null) {
            return Tasks.forException(new Exception("Object does not exist at location: " + path));
        }
        if (bytes.length > maxDownloadSizeBytes) {
            return Tasks.forException(new IndexOutOfBoundsException(
                    "the maximum allowed buffer size was exceeded."));
        }
        return Tasks.forResult(Arrays.copyOf(bytes, bytes.length));
    }

    public Task<Void> delete() {
        byte[] removed;
        synchronized (storage) {
            removed = storage.files.remove(path);
        }
        if (removed == null) {
            return Tasks.forException(new Exception("Object does not exist at location: " + path));
        }
        return Tasks.forResult(null);
    }

    // Glide keys its cache on the model, so two references to one path must be equal.
    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://memory-bucket/" + path;
    }
}
