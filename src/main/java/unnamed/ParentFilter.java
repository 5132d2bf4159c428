/*
 * Single shared function that steps from one view parent to the next one up.
 */
package unnamed;

import android.view.ViewParent;

/**
 * Maps a view parent to its own parent, for walking up the view tree.
 */
public final class ParentFilter implements Function1 {
    public static final ParentFilter INSTANCE = new ParentFilter();

    @Override
    public Object invoke(Object parent) {
        // The input must be a ViewParent; at the root, getParent returns null.
        return ((ViewParent) parent).getParent();
    }
}
