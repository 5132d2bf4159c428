// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components),
// which no registry serves. The project's copies of the library internals use these members under
// their obfuscated names; the sheet's layout is done by that project code.
package com.google.android.material.bottomsheet;

import android.view.View;
import java.lang.ref.Reference;

/** The state of a bottom sheet and the insets it applies. */
public class BottomSheetBehavior<V extends View> {
    /** The sheet view. */
    public Reference<V> W;
    /** The drag helper. */
    public unnamed.DragHelper O;
    /** The state (1 dragging, 2 settling, 3 expanded, 4 collapsed, 5 hidden, 6 half expanded). */
    public int N = 4;
    /** Insets: top (w), gesture bottom (v), mandatory gesture (m). */
    public int w, v, m;
    /** Which insets are applied: bottom padding, left/right padding, left/right/top margin. */
    public boolean o, p, q, s, t, u;
    private int peekHeight;

    /** Sets the state (the library's setStateInternal); the sheet view is laid out again. */
    public void C(int state) {
        // Only stores the state and asks for a layout, even when the state is unchanged; the
        // library's setStateInternal also notifies the registered callbacks of the change.
        N = state;
        requestSheetLayout();
    }

    /** Recomputes the peek height from the insets (the library's updatePeekHeight). */
    public void I() {
        peekHeight = Math.max(v, m);
        requestSheetLayout();
    }

    public int getPeekHeight() { return peekHeight; }

    private void requestSheetLayout() {
        V view = W == null ? null : W.get();
        if (view != null) view.requestLayout();
    }
}
