/*
 * Menu callbacks for a Toolbar. Item selection is never consumed, and each menu change is
 * forwarded to activity listeners and to b0.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

// Listener class for Toolbar menu changes.
public final class ToolbarMenuListener implements MenuItemCallback, MenuChangedCallback {
    public final Toolbar toolbar;

    public ToolbarMenuListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public final void onMenuChanged(MenuBuilder menu) {
        Toolbar toolbar = this.toolbar;
        // Listeners are told only when toolbar.a.D is null or not showing. The loop walks a
        // copy-on-write snapshot and casts each entry to ActivityListenerEntry; any other kind
        // throws ClassCastException.
        if (toolbar.a.D == null || !toolbar.a.D.isShowing()) {
            CopyOnWriteArrayList<ListenerEntry> listeners = (CopyOnWriteArrayList<ListenerEntry>) toolbar.Q.b;
            Iterator<ListenerEntry> iter = listeners.iterator();
            while (iter.hasNext()) {
                ListenerEntry listener = iter.next();
                ((ActivityListenerEntry) listener).activity.invalidateMenu(menu);
            }
        }
        // b0 hears of every change, whatever the showing check decided.
        if (toolbar.b0 != null) {
            toolbar.b0.onMenuChanged(menu);
        }
    }
}
