// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database), which no registry serves.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An unchangeable copy of the data at one location, as the listeners receive it. Inner nodes are
 * maps (in key order, or in query order for a query's result), leaves are String, Long, Double or
 * Boolean; a missing location has the value null.
 */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public DatabaseReference getRef() { return ref; }

    public String getKey() { return ref.getKey(); }

    public boolean exists() { return value != null; }

    /** The snapshot of a relative path below this one (empty when nothing is there). */
    public DataSnapshot child(String path) {
        Object v = value;
        for (String key : FirebaseDatabase.segments(path)) {
            v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), v);
    }

    public boolean hasChild(String path) { return child(path).exists(); }

    public boolean hasChildren() { return value instanceof Map && !((Map<?, ?>) value).isEmpty(); }

    public long getChildrenCount() { return value instanceof Map ? ((Map<?, ?>) value).size() : 0; }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                list.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return list;
    }

    /** The data as plain Java objects: a Map (or a List for keys 0..n-1) for a node, else the leaf value. */
    public Object getValue() { return FirebaseDatabase.export(value); }

    /** The data as the given type; throws DatabaseException when it is of another type. */
    public <T> T getValue(Class<T> type) {
        Object v = getValue();
        if (v == null || type.isInstance(v)) return type.cast(v);
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == Long.class) return type.cast(n.longValue());
            if (type == Integer.class) return type.cast(n.intValue());
            if (type == Double.class) return type.cast(n.doubleValue());
        }
        // Only casts and number conversions work here; the SDK also maps a node onto a class with
        // a no-argument constructor and public fields or setters, which throws here.
        throw new DatabaseException("Failed to convert value of type " + v.getClass().getName() + " to " + type.getSimpleName());
    }

    @Override
    public String toString() { return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }"; }
}
