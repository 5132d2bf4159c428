/*
 * Forwards both Firebase value-event callbacks unchanged to one MultiCaseValueListener, built once
 * from the owner and the two strings, so all of this listener's handling happens in that delegate.
 * The delegate is public and final, so callers can reach it directly.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Read of the room's Flight_Board node for a book-other-room request of the flight board: the
 * booking fields found there are stored and the request is handed to the room screen, as
 * {@link MultiCaseValueListener} kind 1 does for the owner's group listener.
 */
public class FlightBoardListener implements ValueEventListener {
    public final MultiCaseValueListener step;

    public FlightBoardListener(FirebaseListener owner, String listener, String listenerState) {
        step = new MultiCaseValueListener(owner, listener, listenerState);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        step.onDataChange(snapshot);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        step.onCancelled(error);
    }
}
