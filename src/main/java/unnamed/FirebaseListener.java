/*
 * One Firebase Realtime Database ValueEventListener class serves several callers, choosing its
 * behavior by the kind byte given at construction. Kind 0 expects a LogIn1, 1 a
 * GroupListenerState, 2 a ConnectionMonitor, and any other value a ConnectionListener. Each branch
 * casts target without checking, so a kind that does not match its target throws
 * ClassCastException. On cancellation, kinds 0 and 1 react, kind 2 only logs, and other kinds do
 * nothing.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import mibeto.MeetingRoomSchedule.LogIn1;
import mibeto.MeetingRoomSchedule.fireBase;

public final class FirebaseListener implements ValueEventListener {

    public final byte kind;
    public final Object target;

    private final void logError(final DatabaseError databaseError) {
    }

    @Override
    public final void onCancelled(final DatabaseError databaseError) {
        final byte kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0:
                ((LogIn1) target).runOnUiThread(new ListenerRunnable(this, (byte) 1));
                return;
            case 1: {
                Log.d("listenerForGroup", "listenerForGroupReceived error 2047: " + databaseError.toString());
                ((GroupListenerCallback) ((GroupListenerState) target).callback).onResult("", "false");
                return;
            }
            case 2: {
                Log.d("databaseConn", "error : " + databaseError);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onDataChange(final DataSnapshot dataSnapshot) {
        final byte kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final boolean exists = dataSnapshot.exists();
                final LogIn1 logIn1 = (LogIn1) target;
                // An existing snapshot starts signInWithProgress directly; otherwise a kind 0
                // runnable runs on the UI thread.
                if (exists) {
                    final int status = LogIn1.defaultMode;
                    logIn1.signInWithProgress();
                } else {
                    logIn1.runOnUiThread(new ListenerRunnable(this, (byte) 0));
                }
                return;
            }
            case 1: {
                final GroupListenerState state = (GroupListenerState) target;
                final String groupKey = state.groupKey;
                final fireBase base = state.fireBase;
                final boolean[] handled = {false};
                String listener;
                String listenerState;
                // A missing snapshot or a missing child yields an empty string for that field
                // before the checks below.
                if (dataSnapshot.exists()) {
                    if (dataSnapshot.hasChild("Selected_Listener")) {
                        listener = SnapshotValues.getString(dataSnapshot, "Selected_Listener");
                    } else {
                        listener = "";
                    }
                    if (dataSnapshot.hasChild("Selected_Listener_State")) {
                        listenerState = SnapshotValues.getString(dataSnapshot, "Selected_Listener_State");
                    } else {
                        listenerState = "";
                    }
                } else {
                    listenerState = "";
                    listener = "";
                }
                Log.d("listenerForGroup", "listenerForGroupReceived: true");
                // A listener containing bookOtherRoom starts a one-time read of the group's
                // Flight_Board, and the reset and callback below are skipped in that case.
                if (listener.contains("bookOtherRoom")) {
                    handled[0] = true;
                    base.rootRef.child(groupKey).child("Flight_Board").addListenerForSingleValueEvent(new FlightBoardListener(this, listener, listenerState));
                }
                if (!handled[0]) {
                    // Clears the group's listener and children entries to empty and sets the state
                    // to "false" before passing the values read earlier to the callback.
                    base.rootRef.child(groupKey).child("Listener_For_Group").child("Selected_Listener").setValue("");
                    base.rootRef.child(groupKey).child("Listener_For_Group").child("Selected_Listener_Children").setValue("");
                    base.rootRef.child(groupKey).child("Listener_For_Group").child("Selected_Listener_State").setValue("false");
                    ((GroupListenerCallback) state.callback).onResult(listener, listenerState);
                }
                return;
            }
            case 2: {
                // The node must hold a boolean: a null result from getValue would throw
                // NullPointerException when unboxed.
                final boolean booleanValue = dataSnapshot.getValue(Boolean.class).booleanValue();
                Log.d("databaseConnection", "connected : " + booleanValue);
                final ConnectionMonitor monitor = (ConnectionMonitor) target;
                if (booleanValue) {
                    // The monitor gets the current time in milliseconds as a string, along with
                    // the flag, in either branch.
                    monitor.onConnectionChanged(String.valueOf(System.currentTimeMillis()), booleanValue);
                } else {
                    monitor.onConnectionChanged(String.valueOf(System.currentTimeMillis()), booleanValue);
                }
                return;
            }
            default: {
                final boolean booleanValue = dataSnapshot.getValue(Boolean.class).booleanValue();
                final ConnectionListener connectionListener = (ConnectionListener) target;
                if (booleanValue) {
                    connectionListener.onConnectionChanged(String.valueOf(System.currentTimeMillis()), booleanValue);
                } else {
                    connectionListener.onConnectionChanged(String.valueOf(System.currentTimeMillis()), booleanValue);
                }
                return;
            }
        }
    }

    public FirebaseListener(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
