// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database), which no registry serves.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A location, optionally sorted by a child's value (orderByChild) and filtered to the children
 * whose ordered value equals a given one (equalTo). Listeners are called on the main looper: a
 * single-value listener once, a value listener at once and then on every change of the result.
 */
public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    final String orderBy;
    final Object equalValue;

    Query(FirebaseDatabase db, List<String> path, String orderBy, Object equalValue) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.equalValue = equalValue;
    }

    public DatabaseReference getRef() { return new DatabaseReference(db, path); }

    public Query orderByChild(String child) {
        if (child == null || child.isEmpty()) throw new IllegalArgumentException("Can't pass null or empty path to orderByChild");
        FirebaseDatabase.segments(child);
        // A second orderByChild replaces the first here, while the SDK throws
        // IllegalArgumentException.
        return new Query(db, path, child, equalValue);
    }

    public Query equalTo(String value) { return filtered(value); }

    public Query equalTo(boolean value) { return filtered(value); }

    public Query equalTo(double value) { return filtered(FirebaseDatabase.normalize(value)); }

    private Query filtered(Object value) {
        if (equalValue != null) throw new IllegalArgumentException("Query: equalTo was already set");
        return new Query(db, path, orderBy, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) { db.listen(this, listener, true); }

    public void removeEventListener(ValueEventListener listener) { db.unlisten(this, listener); }

    /** The data of this query now, copied out of the tree, children in the query's order. */
    Object read() {
        Object v = db.read(path);
        if (orderBy == null && equalValue == null || !(v instanceof Map)) return v;
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
            Object key = ordered(e.getValue());
            if (equalValue == null || equalValue.equals(key)) {
                entries.add(new java.util.AbstractMap.SimpleEntry<>((String) e.getKey(), e.getValue()));
            }
        }
        entries.sort((a, b) -> {
            int c = FirebaseDatabase.compareValues(ordered(a.getValue()), ordered(b.getValue()));
            return c != 0 ? c : FirebaseDatabase.KEY_ORDER.compare(a.getKey(), b.getKey());
        });
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries) out.put(e.getKey(), e.getValue());
        return out.isEmpty() ? null : out;
    }

    private Object ordered(Object child) {
        if (orderBy == null) return null;
        Object v = child;
        for (String key : FirebaseDatabase.segments(orderBy)) v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        // A child whose ordered value is a node ranks with the missing ones here, while the SDK
        // sorts such children after the strings.
        return v instanceof Map ? null : v;
    }

    boolean sameQuery(Query other) {
        return db == other.db && path.equals(other.path) && java.util.Objects.equals(orderBy, other.orderBy)
                && java.util.Objects.equals(equalValue, other.equalValue);
    }
}
