/*
 * On every focus change, asks the delegate again whether the end icon should show and animates to
 * that answer; the result depends only on shouldShowEndIcon, not on which view or direction focus
 * moved.
 */
package unnamed;

import android.view.View;

/**
 * Focus listener of the clear-text end icon and its edit text (kind 0): the icon is shown or hidden
 * as focus moves.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final ClearTextEndIconDelegate delegate;
    public final byte kind;

    public FocusChangeHandler(ClearTextEndIconDelegate delegate, byte kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        delegate.animateIconVisibility(delegate.shouldShowEndIcon());
    }
}
