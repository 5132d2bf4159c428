/*
 * Keeps a menu's items sorted by order and builds the visible list from them only when asked. add
 * inserts into allItems and calls onItemsChanged. onItemsChanged marks the list dirty and updates
 * every presenter unless updates are paused. ensureItems rebuilds items only when the list is
 * dirty. beginUpdate and endUpdate bracket a batch, so presenters get one update at its end and
 * none during it.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * A menu's items and its presenters. items holds the visible items in order; while updates are
 * paused, item changes are remembered and passed to the presenters once updates resume.
 */
public class MenuBuilder {
    public final Context context;
    /**
     * Raw list filled only by ensureItems with the visible members of allItems; it goes stale
     * after any change until ensureItems runs again.
     */
    public final ArrayList items = new ArrayList();
    public final ArrayList<MenuItemImpl> allItems = new ArrayList<>();
    public final ArrayList<OverflowPresenter> presenters = new ArrayList<>();
    public MenuItemImpl checkedItem;
    /**
     * Starts true, so the first ensureItems call builds the list.
     */
    private boolean itemsDirty = true;
    private boolean updatesPaused;
    private boolean changedWhilePaused;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    /** Adds an item after the last item of the same or lower order. */
    public MenuItemImpl add(int groupId, int itemId, int order, CharSequence title) {
        MenuItemImpl item = new MenuItemImpl(this, groupId, itemId, order, title);
        int index = allItems.size();
        // Walks back only past items with a greater order, so equal orders keep insertion order:
        // with orders 1, 2, 2, 5 a new order-2 item lands at index 3, after both 2s.
        while (index > 0 && allItems.get(index - 1).order > order) {
            index--;
        }
        allItems.add(index, item);
        onItemsChanged();
        return item;
    }

    public void addMenuPresenter(OverflowPresenter presenter) {
        presenters.add(presenter);
    }

    /** Rebuilds the visible item list if items changed since the last call. */
    public void ensureItems() {
        if (!itemsDirty) {
            return;
        }
        items.clear();
        for (MenuItemImpl item : allItems) {
            if (item.isVisible()) {
                items.add(item);
            }
        }
        itemsDirty = false;
    }

    public void onItemsChanged() {
        itemsDirty = true;
        if (updatesPaused) {
            changedWhilePaused = true;
            return;
        }
        // Iterates a copy, so a presenter that adds or removes presenters during update does not
        // disturb the loop.
        for (OverflowPresenter presenter : new ArrayList<>(presenters)) {
            presenter.update();
        }
    }

    public void beginUpdate() {
        // A begin while already paused keeps a pending change; only the first begin clears
        // changedWhilePaused.
        if (!updatesPaused) {
            updatesPaused = true;
            changedWhilePaused = false;
        }
    }

    public void endUpdate() {
        // A single endUpdate resumes updates, however many beginUpdate calls came before it.
        updatesPaused = false;
        if (changedWhilePaused) {
            changedWhilePaused = false;
            onItemsChanged();
        }
    }

    public void pauseUpdates() {
        beginUpdate();
    }

    public void resumeUpdates() {
        endUpdate();
    }

    /** Closes the menu's popups; allMenusAreClosing also closes the menus it was opened from. */
    public void close(boolean allMenusAreClosing) {
        for (OverflowPresenter presenter : new ArrayList<>(presenters)) {
            presenter.onCloseMenu(this, allMenusAreClosing);
        }
    }
}
