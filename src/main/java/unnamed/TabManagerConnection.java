/*
 * Extends the custom-tabs connection so that a disconnect clears the manager's client reference.
 * After that, no stale client is handed out.
 */
package unnamed;

import android.content.ComponentName;

import net.openid.appauth.browser.CustomTabManager;

/**
 * The custom-tabs service connection of a tab manager: the client goes to the manager on connect
 * and is dropped again on disconnect.
 */
public class TabManagerConnection extends CustomTabsConnection {
    public final CustomTabManager manager;

    public TabManagerConnection(CustomTabManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Sets the shared reference to null through set, so readers of mClient see no client
        // afterwards.
        manager.mClient.set(null);
    }
}
