/*
 * Action mode callback that refuses every text-selection action mode.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Text-selection menu of the book-now dialog's attendee field (kind 2): no copy, cut or paste menu
 * is offered, so text of the kiosk's fields cannot leave through the clipboard.
 */
public class SelectionCallback implements ActionMode.Callback {
    public final byte kind;

    public SelectionCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false makes Android drop the action mode before it shows. No copy, cut or
        // paste items appear, and the methods below are not reached for that mode.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
