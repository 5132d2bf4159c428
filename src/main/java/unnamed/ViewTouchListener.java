/*
 * Shows the field's dropdown when a touch ends (ACTION_UP) and returns false, so the field still
 * handles the event itself, for example focus and cursor placement. kind is kept but never read
 * here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/** Opens the resource list of its dropdown field when the field is touched. */
public final class ViewTouchListener implements View.OnTouchListener {
    public final AutoCompleteTextView field;
    public final byte kind;

    public ViewTouchListener(AutoCompleteTextView field, byte kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) field.showDropDown();
        return false;
    }
}
