/*
 * Collects released items as they are reported. dispatch notifies and clears them before the
 * remembered list, leaving the tracker empty for the next change.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects what a change remembered and released, then tells them in dispatch: remembered items
 * in order, released ones in reverse order.
 */
public final class RememberTracker {
    public MutableItemSet rememberedSet;
    public ItemList rememberedList = new ItemList();
    public final ArrayList<ReleasedItem> released = new ArrayList<>();

    public void handleReleased(ReleasedItem item) {
        released.add(item);
    }

    public void dispatch() {
        // Walking backward tells the last released item first: if A then B were reported,
        // B.onReleased runs before A's.
        for (int i = released.size() - 1; i >= 0; i--) {
            released.get(i).onReleased();
        }
        released.clear();
        for (Object item : rememberedList) {
            ((RememberedItem) item).onRemembered();
        }
        rememberedList.clear();
        // rememberedSet is reset to null rather than cleared in place.
        rememberedSet = null;
    }
}
