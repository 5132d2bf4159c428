// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database), which no registry serves.
package com.google.firebase.database;

/** Receives the data at a location: once, or on every change. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
