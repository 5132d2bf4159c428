// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material Components), which
// no registry serves. Members keep the library's obfuscated names.
package com.google.android.material.sidesheet;

import android.view.View;
import java.lang.ref.Reference;

/** The state of a side sheet: p the sheet view, h the state, i the drag state. */
public class SideSheetBehavior<V extends View> {
    public Reference<V> p;
    /** The state (1 dragging, 2 settling, 3 expanded, 5 hidden). */
    public int h = 5;
    public unnamed.SheetState i;

    /** Sets the state (the library's setStateInternal). */
    public void r(int state) {
        h = state;
        V view = p == null ? null : p.get();
        if (view != null) view.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
    }

    /** Moves the sheet to the state (the library's startSettling): shown at once here, without animation. */
    public void t(View child, int state, boolean animate) { r(state); }
}
