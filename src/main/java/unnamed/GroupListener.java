/*
 * Reacts to one database value and, depending on kind, starts a one-time read of a larger node.
 * Kind 0 reports through callback, an ExchangeCallback2. Kind 1 points callback at itself, so the
 * request it reads comes back through onResult to listener. onCancelled reports failure the same
 * two ways, so callers learn of a lost listener as a result rather than an exception.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.fireBase;

/**
 * Live listener on a room's node in the database, in two kinds.
 * <ul>
 * <li>Kind 1 watches Listener_For_Group/Selected_Listener. When a request is set, the whole
 * Listener_For_Group node is read once ({@link FirebaseListener} kind 1), which hands the request
 * back to {@link #onResult} and so to the room screen's handleSelection (listener). editor keeps
 * the booking fields of a book-other-room request.</li>
 * <li>Kind 0 watches Device_Info_Changed. When the admin web site marks it "true", it is reset to
 * "false", the device's node is read once ({@link SettingsListener}), and once its pictures are
 * downloaded ({@link BackgroundTask3}) the callback (an {@link ExchangeCallback2}) is told to show the
 * settings.</li>
 * </ul>
 * listeners holds this listener's registration for the caller that removes it.
 */
public class GroupListener extends GroupListenerState implements ValueEventListener, GroupListenerCallback {
    public final fireBase firebase;
    public final byte kind;
    public final DatabaseReference reference;
    public final ValueEventListener[] listeners;
    /** Kind 0: the room screen. */
    public final MainActivity activity;
    /** Kind 1: where book-other-room requests are stored, and the room screen's request handler. */
    public final SharedPreferences.Editor editor;
    public final MeetingActionListener listener;

    /** Kind 0: device info changes, told to callback. */
    public GroupListener(fireBase firebase, String deviceKey, MainActivity activity, ExchangeCallback2 callback,
                         DatabaseReference reference, ValueEventListener[] listeners, byte kind) {
        super(firebase, deviceKey, callback);
        this.firebase = firebase;
        this.kind = kind;
        this.reference = reference;
        this.listeners = listeners;
        this.activity = activity;
        this.editor = null;
        this.listener = null;
    }

    /** Kind 1: group requests, handed to listener. */
    public GroupListener(fireBase firebase, String groupKey, SharedPreferences.Editor editor, MeetingActionListener listener,
                         DatabaseReference reference, ValueEventListener[] listeners, byte kind) {
        super(firebase, groupKey, null);
        // Java forbids passing this as a super argument, so callback is set right after
        // construction of the parent.
        this.callback = this;
        this.firebase = firebase;
        this.kind = kind;
        this.reference = reference;
        this.listeners = listeners;
        this.activity = null;
        this.editor = editor;
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A missing node is treated the same as a null value.
        Object value = snapshot.exists() ? snapshot.getValue() : null;
        if (kind == 0) {
            // The check ignores case, so "TRUE" also counts. Null, a missing node and any other
            // value do nothing.
            if (value != null && "true".equalsIgnoreCase(value.toString())) {
                Log.d("deviceInfo", "Device_Info_Changed: true");
                // Writing "false" first re-arms the flag for the next change. That write fires
                // this listener again, and the "false" it delivers is ignored.
                reference.setValue("false");
                // The device's node: its Settings go to the prefs (pictures downloaded), its employees to the PIN list.
                firebase.imagesReady = false;
                // The read targets the parent, the device's whole node, rather than
                // Device_Info_Changed itself; groupKey here holds the device key from the first
                // constructor.
                reference.getParent().addListenerForSingleValueEvent(new SettingsListener(firebase, new FirebaseValues(), activity, false, groupKey));
                // BackgroundTask3 kind 8 starts right away and does not wait for the asynchronous
                // settings read to finish.
                new BackgroundTask3(this, (byte) 8).start();
            }
            return;
        }
        // Kind 1 ignores an empty or missing request, so clearing Selected_Listener never triggers
        // a read.
        if (value == null || value.toString().isEmpty()) {
            return;
        }
        Log.d("listenerForGroup", "Selected_Listener: " + value);
        // Reads the whole Listener_For_Group node once from rootRef, not just the value that
        // changed.
        firebase.rootRef.child(groupKey).child("Listener_For_Group").addListenerForSingleValueEvent(new FirebaseListener(this, (byte) 1));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.d("listenerForGroup", "listener " + kind + " cancelled: " + error);
        if (kind == 0) {
            ((ExchangeCallback2) callback).onResult(false);
        } else {
            // Reports an empty selection with state "false" to listener, in the same way as any
            // other request.
            onResult("", "false");
        }
    }

    /** A group request read: the room screen handles it. */
    @Override
    public void onResult(String selectedListener, String listenerState) {
        // Only the second constructor sets listener; on an instance built by the first it is null,
        // and this throws NullPointerException.
        listener.handleSelection(selectedListener, listenerState);
    }
}
