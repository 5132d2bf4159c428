/*
 * Base for CoordinatorLayout child behaviors: by default the parent does the layout, and
 * subclasses override onLayoutChild to take it over.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * How a child of a CoordinatorLayout is laid out and reacts to its siblings.
 */
public abstract class CoordinatorBehavior {
    /** Returns true after laying out the child itself; false lets the parent lay it out. */
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }
}
