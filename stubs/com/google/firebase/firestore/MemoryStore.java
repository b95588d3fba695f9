/* Stand-in for the Cloud Firestore SDK (not served): the in-memory database behind it, with Firestore's value rules and live queries. */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class MemoryStore {
    static final Object MISSING = new Object();

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    // Collection path ("users/a@b.c/userTables") -> document id -> fields (already in stored form).
    // A document's subcollections are separate entries, so deleting it leaves them, as in Firestore.
    private static final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private static final List<Watch> watches = new ArrayList<>();

    private MemoryStore() {
    }

    static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    // A copy of the stored fields, or null when the document doesn't exist.
    static synchronized Map<String, Object> read(String collectionPath, String id) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        Map<String, Object> data = docs == null ? null : docs.get(id);
        return data == null ? null : copyMap(data);
    }

    // Stores (or with null removes) a document and tells the live queries on its collection.
    static synchronized void write(String collectionPath, String id, Map<String, Object> data) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs == null) {
            docs = new TreeMap<>();
            collections.put(collectionPath, docs);
        }
        if (data == null) {
            docs.remove(id);
        } else {
            docs.put(id, data);
        }
        for (Watch watch : new ArrayList<>(watches)) {
            if (watch.query.collectionPath.equals(collectionPath)) {
                watch.refresh();
            }
        }
    }

    // Runs a query: equality filters, then orderBy (documents lacking an ordered field drop out, ties by id), then limit.
    static synchronized List<QueryDocumentSnapshot> run(Query query) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        TreeMap<String, Map<String, Object>> docs = collections.get(query.collectionPath);
        if (docs == null) return result;
        for (Map.Entry<String, Map<String, Object>> doc : docs.entrySet()) {
            boolean keep = true;
            for (Object[] filter : query.filters) {
                Object value = field(doc.getValue(), (String) filter[0]);
                if (value == MISSING || !valuesEqual(value, filter[1])) keep = false;
            }
            for (Object[] order : query.orders) {
                if (field(doc.getValue(), (String) order[0]) == MISSING) keep = false;
            }
            if (keep) {
                DocumentReference ref = new DocumentReference(query.collectionPath, doc.getKey());
                result.add(new QueryDocumentSnapshot(ref, copyMap(doc.getValue())));
            }
        }
        if (!query.orders.isEmpty()) {
            boolean lastDescending = (Boolean) query.orders.get(query.orders.size() - 1)[1];
            result.sort((a, b) -> {
                for (Object[] order : query.orders) {
                    int c = compareValues(a.get((String) order[0]), b.get((String) order[0]));
                    if (c != 0) return (Boolean) order[1] ? -c : c;
                }
                int c = a.getId().compareTo(b.getId());
                return lastDescending ? -c : c;
            });
        }
        if (query.limit >= 0 && result.size() > query.limit) {
            result = new ArrayList<>(result.subList(0, (int) query.limit));
        }
        return result;
    }

    // A snapshot listener stays until its registration is removed.
    static synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Watch watch = new Watch(query, listener);
        watches.add(watch);
        watch.refresh();
        return () -> {
            synchronized (MemoryStore.class) {
                watches.remove(watch);
            }
        };
    }

    // One snapshot listener. Each change to its result is computed at the time of the write and handed to
    // the listener later on the main thread (posted, as the real SDK does), so the app is never called back
    // while it is still inside its own write call.
    private static final class Watch {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        List<QueryDocumentSnapshot> last; // null until the first snapshot

        Watch(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void refresh() {
            List<QueryDocumentSnapshot> now = run(query);
            List<DocumentChange> changes = new ArrayList<>();
            if (last == null) {
                for (QueryDocumentSnapshot doc : now) changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
            } else {
                // Firestore's order: removed first, then added, then modified, each in query order.
                for (QueryDocumentSnapshot old : last) {
                    if (find(now, old.getId()) == null) changes.add(new DocumentChange(DocumentChange.Type.REMOVED, old));
                }
                for (QueryDocumentSnapshot doc : now) {
                    if (find(last, doc.getId()) == null) changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
                }
                for (QueryDocumentSnapshot doc : now) {
                    QueryDocumentSnapshot old = find(last, doc.getId());
                    if (old != null && !old.getData().equals(doc.getData())) {
                        changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, doc));
                    }
                }
                if (changes.isEmpty()) return;
            }
            last = now;
            QuerySnapshot snapshot = new QuerySnapshot(now, changes);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (watches.contains(this)) listener.onEvent(snapshot, null);
            });
        }

        private static QueryDocumentSnapshot find(List<QueryDocumentSnapshot> docs, String id) {
            for (QueryDocumentSnapshot doc : docs) {
                if (doc.getId().equals(id)) return doc;
            }
            return null;
        }
    }

    // Value of a field path ("a" or "a.b" into nested maps), or MISSING.
    static Object field(Map<String, Object> data, String path) {
        Object value = data;
        for (String part : path.split("\\.", -1)) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(part)) return MISSING;
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    // Turns an app value into what Firestore keeps: whole numbers as Long, others as Double, Date as Timestamp.
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                map.put((String) e.getKey(), toStored(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(toStored(item));
            return list;
        }
        if (value instanceof FieldValue) {
            throw new IllegalArgumentException("FieldValue.delete() can only be used with update()");
        }
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) return copyMap((Map<String, Object>) value);
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(copy(item));
            return list;
        }
        return value;
    }

    static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) result.put(e.getKey(), copy(e.getValue()));
        return result;
    }

    // Firestore equality on stored values: numbers by value (1 equals 1.0), maps member by member
    // (the app matches a whole map field).
    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Long && b instanceof Long) return a.equals(b);
            double x = ((Number) a).doubleValue();
            double y = ((Number) b).doubleValue();
            return x == y || (Double.isNaN(x) && Double.isNaN(y));
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> ma = (Map<?, ?>) a;
            Map<?, ?> mb = (Map<?, ?>) b;
            if (!ma.keySet().equals(mb.keySet())) return false;
            for (Object key : ma.keySet()) {
                if (!valuesEqual(ma.get(key), mb.get(key))) return false;
            }
            return true;
        }
        return a == null ? b == null : a.equals(b);
    }

    // Firestore's ordering: null < booleans < numbers < timestamps < strings < lists < maps. The app
    // orders only by strings and dates, so lists and maps are ordered by type alone.
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) {
            if (a instanceof Long && b instanceof Long) return ((Long) a).compareTo((Long) b);
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        return 6;
    }
}
