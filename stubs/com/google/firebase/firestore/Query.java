/* Stand-in for the Cloud Firestore SDK (not served): a query on one collection (equality filters, orderBy, limit), run on the in-memory store. */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final String collectionPath;
    final List<Object[]> filters; // {field, value in stored form}
    final List<Object[]> orders;  // {field, Boolean descending}
    final long limit;             // -1 for none

    Query(String collectionPath, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[] {field, MemoryStore.toStored(value)});
        return new Query(collectionPath, more, orders, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[] {field, direction == Direction.DESCENDING});
        return new Query(collectionPath, filters, more, limit);
    }

    public Query limit(long limit) {
        return new Query(collectionPath, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = MemoryStore.run(this);
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot doc : docs) changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
        // The answer comes back once the screen has drawn its next frame, as the service's round trip does.
        QuerySnapshot snapshot = new QuerySnapshot(docs, changes);
        TaskCompletionSource<QuerySnapshot> answer = new TaskCompletionSource<>();
        Choreographer.getInstance().postFrameCallback(frame ->
                new Handler(Looper.getMainLooper()).post(() -> answer.setResult(snapshot)));
        return answer.getTask();
    }

    // First call: every matching document as ADDED; then one call per write that changes the result.
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return MemoryStore.listen(this, listener);
    }
}
