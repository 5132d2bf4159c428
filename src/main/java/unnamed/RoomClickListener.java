/*
 * Reacts to a click on a room by opening the room view's booking dialog. The dialog gets the
 * stored "minsOrBlocksStr" preference (default "mins"), the fourth entry of the label array, and
 * the unit key.
 */
package unnamed;

import android.view.View;

import mibeto.FlightBoard.RoomView;

public final class RoomClickListener implements View.OnClickListener {

    public final RoomView roomView;
    public final String[] labels;
    public final String unitKey;

    public RoomClickListener(RoomView roomView, String[] labels, String unitKey) {
        this.roomView = roomView;
        this.labels = labels;
        this.unitKey = unitKey;
    }

    @Override
    public final void onClick(View view) {
        int state = RoomView.defaultState;
        RoomView roomView = this.roomView;
        // The labels array must hold at least four entries, or this line throws
        // ArrayIndexOutOfBoundsException.
        roomView.showBookingDialog(roomView.prefs.getString("minsOrBlocksStr", "mins"), this.labels[3], this.unitKey);
    }
}
