/*
 * Callbacks that an action mode invokes with itself as the first argument, so one callback can
 * serve several modes. onPrepareActionMode receives the concrete MenuImpl, while
 * onCreateActionMode gets a plain Menu.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * The client of an action mode: builds and prepares its menu, handles its items and hears its end.
 */
public interface ActionModeCallback {
    boolean onCreateActionMode(SupportActionMode mode, Menu menu);

    boolean onPrepareActionMode(SupportActionMode mode, MenuImpl menu);

    boolean onActionItemClicked(SupportActionMode mode, MenuItem item);

    void onDestroyActionMode(SupportActionMode mode);
}
