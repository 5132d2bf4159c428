/*
 * Horizontal container holding the field's end icon, which starts hidden and is shown or hidden on
 * request.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * The end part of a text field: the end icon (endIconView) and, when set, a view that takes focus
 * while the icon is hidden (hiddenFocusableView). The icon counts as checked while it is shown.
 */
public final class EndIconLayout extends LinearLayout {
    public final ImageButton endIconView;
    /**
     * Null until other code sets it; this class never assigns it.
     */
    public View hiddenFocusableView;

    public EndIconLayout(Context context) {
        super(context);
        endIconView = new ImageButton(context);
        // Starts GONE, so isEndIconChecked is false until setEndIconVisible(true) is called.
        endIconView.setVisibility(View.GONE);
        addView(endIconView);
    }

    public boolean isEndIconChecked() {
        return endIconView.getVisibility() == View.VISIBLE;
    }

    public void setEndIconVisible(boolean visible) {
        // Uses GONE rather than invisible, so a hidden icon takes no space in the row.
        endIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Redraws the icon for the current state of its field. */
    public void refreshEndIconState() {
        endIconView.refreshDrawableState();
    }
}
