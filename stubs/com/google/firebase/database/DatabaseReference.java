// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database), which no registry serves.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A location in the tree of one FirebaseDatabase; writes change the tree at once and return a completed task. */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, List<String> path) { super(db, path, null, null); }

    /** The reference of a relative path ("a/b/c") below this one. */
    public DatabaseReference child(String pathString) {
        if (pathString == null) throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        List<String> p = new ArrayList<>(path);
        p.addAll(FirebaseDatabase.segments(pathString));
        return new DatabaseReference(db, p);
    }

    /** The last segment of the path, null for the root. */
    public String getKey() { return path.isEmpty() ? null : path.get(path.size() - 1); }

    public DatabaseReference getParent() { return path.isEmpty() ? null : new DatabaseReference(db, path.subList(0, path.size() - 1)); }

    public DatabaseReference getRoot() { return new DatabaseReference(db, new ArrayList<>()); }

    public FirebaseDatabase getDatabase() { return db; }

    /** Replaces the data here (null removes it). Values: String, Boolean, numbers, Map, List or an object's public fields/getters. */
    public Task<Void> setValue(Object value) { return db.write(path, value, false); }

    /** Sets each entry (its key a relative path) below this location, in one change. */
    public Task<Void> updateChildren(Map<String, Object> update) { return db.write(path, update, true); }

    public Task<Void> removeValue() { return db.write(path, null, false); }

    @Override
    public String toString() { return "/" + String.join("/", path); }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).db == db && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() { return path.hashCode(); }
}
