// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (Material Components),
// which no registry serves. Members keep the library's obfuscated names.
package com.google.android.material.behavior;

import android.view.View;

/** Lets a view be swiped away: a is the drag helper, d the swipe direction (0 start-to-end, 1 end-to-start, 2 any). */
public class SwipeDismissBehavior<V extends View> {
    public unnamed.ViewDragHelper a;
    public int d = 2;

    /** Whether the view may be swiped away; any view may by default. */
    public boolean canSwipeDismissView(View view) { return true; }
}
