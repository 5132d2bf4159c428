/*
 * Static pass-throughs to Window.Callback: one forwards a SearchEvent to onSearchRequested, and
 * the other forwards an ActionMode callback and type to onWindowStartingActionMode.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackUtil {
    public static boolean onSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
        return callback.onSearchRequested(searchEvent);
    }

    /**
     * i is the action mode type and is passed on unchanged.
     */
    public static ActionMode startActionMode(Window.Callback callback, ActionMode.Callback callback2, int i) {
        return callback.onWindowStartingActionMode(callback2, i);
    }
}
