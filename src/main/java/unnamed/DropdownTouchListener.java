/*
 * When a finger lifts on an AutoCompleteTextView that has an adapter, forces its suggestion list
 * open. Returning false lets the view handle the touch as normal, so focus and cursor placement
 * still happen.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Opens the suggestion list of a text field when it is touched (0: server address of the
 * Exchange screen, 2: meeting subject of the booking dialog). The touch itself goes on as usual.
 */
public final class DropdownTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final byte kind;

    public DropdownTouchListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && view instanceof AutoCompleteTextView) {
            AutoCompleteTextView field = (AutoCompleteTextView) view;
            // Without an adapter there is nothing to list, so showDropDown is skipped.
            if (field.getAdapter() != null) field.showDropDown();
        }
        return false;
    }
}
