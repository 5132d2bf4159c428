/*
 * Keeps the attached targets and the single active one for a view; targets register themselves on
 * attach. activate, remove and clearFocus are the only places here that change active, and each
 * reports the change through setState. Searches rebuild the focusable list, sort it by
 * FOCUS_HIERARCHY, and step from the active target's index.
 */
package unnamed;

import android.view.View;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Focus owner of one compose view. It keeps the attached focus targets and the one that is
 * active, and moves focus between them: next and previous (and right/down, left/up) follow the
 * order of the targets in the layout tree (OrderedComparator.FOCUS_HIERARCHY).
 */
public final class FocusHost implements FocusOwner {
    public final AccessibilityOwner owner;
    /** Root of the focus tree; searches never focus it. */
    public final FocusContainer root;
    /** The root as the modifier node that the owner view installs. */
    public final ModifierNodeBase node;
    public final SubscriptionHolder subscriptions;
    public final ArrayList<FocusContainer> targets = new ArrayList<>();
    public FocusContainer active;

    public FocusHost(AccessibilityOwner owner) {
        this.owner = owner;
        // Focusability 2 makes canFocus false, so order() never returns the root and no search can
        // focus it.
        this.root = new FocusContainer(2, null, 0);
        this.node = root;
        this.subscriptions = new SubscriptionHolder(this, owner);
    }

    public FocusContainer getActiveContainer() {
        return active;
    }

    /**
     * active is switched before the callbacks run, and the old target is reported Inactive before
     * the new one Active; a repeat call for the current target reports nothing.
     */
    final void activate(FocusContainer target) {
        FocusContainer previous = active;
        if (previous == target) {
            return;
        }
        active = target;
        if (previous != null) {
            previous.setState(FocusStateImpl.Inactive);
        }
        target.setState(FocusStateImpl.Active);
        View view = owner;
        // Makes the hosting view hold Android focus whenever a target is active.
        if (!view.isFocused()) {
            view.requestFocus();
        }
    }

    final void remove(FocusContainer target) {
        // ArrayList.remove drops only the first equal entry, so each attach must be matched by one
        // detach.
        targets.remove(target);
        if (active == target) {
            active = null;
            target.setState(FocusStateImpl.Inactive);
        }
    }

    /** Drops the focus of the active target, if any. */
    public void clearFocus() {
        FocusContainer previous = active;
        active = null;
        if (previous != null) {
            previous.setState(FocusStateImpl.Inactive);
        }
    }

    /** The focusable targets in layout order. */
    private ArrayList<FocusContainer> order() {
        // Rebuilt on every call, so focusability changes and new targets count at the next move.
        ArrayList<FocusContainer> list = new ArrayList<>();
        for (FocusContainer target : targets) {
            if (target.canFocus()) {
                list.add(target);
            }
        }
        Collections.sort(list, OrderedComparator.FOCUS_HIERARCHY);
        return list;
    }

    /**
     * Finds the target that focus moves to from the active one and gives it to onFound. Returns
     * false when no target lies in that direction, null when the search was cancelled, else
     * onFound's answer. previousRect (the focused embedded view's bounds) is not needed, because
     * the order, not geometry, picks the target.
     */
    public Boolean moveFocus(int direction, FloatRect previousRect, OneArgFunction onFound) {
        ArrayList<FocusContainer> list = order();
        // -1 when nothing is active, or when the active target became unfocusable and dropped out
        // of the list.
        int index = active == null ? -1 : list.indexOf(active);
        FocusContainer found;
        // Example with [A, B, C] and B active: 1, 4 or 6 give C and 2, 3 or 5 give A; with C
        // active, 1 gives null and so false.
        switch (direction) {
            case 1: case 4: case 6:
                found = index + 1 < list.size() ? list.get(index + 1) : null;
                break;
            case 2: case 3: case 5:
                // With no position, a backward move starts past the end and so lands on the last
                // target.
                index = index < 0 ? list.size() : index;
                found = index > 0 ? list.get(index - 1) : null;
                break;
            case 7:
                // Enter focuses the first target only when nothing is active; exit (8) and other
                // values always fail.
                found = active == null && !list.isEmpty() ? list.get(0) : null;
                break;
            default:
                found = null;
        }
        if (found == null) {
            return Boolean.FALSE;
        }
        return new FocusSearchCallback(active, this, onFound).invoke(found);
    }

    /** moveFocus under the name the key handler uses. */
    public Boolean e(int direction, FloatRect previousRect, OneArgFunction onFound) {
        return moveFocus(direction, previousRect, onFound);
    }

    /** Moves focus and asks the found target to take it. */
    public boolean moveFocus(int direction) {
        Boolean moved = moveFocus(direction, owner.getEmbeddedViewFocusRect(), new FocusRequestBlock(new FocusDirection(direction)));
        // A cancelled search (null) counts as a move.
        return moved == null || moved;
    }

    /**
     * Wraps focus around after a one-dimensional search ran off the end: clears it, then gives
     * it to the first target (next) or the last one (previous).
     */
    public boolean g(int direction) {
        ArrayList<FocusContainer> list = order();
        // Focus is dropped even when the list is empty, leaving nothing focused and returning
        // false.
        clearFocus();
        if (list.isEmpty()) {
            return false;
        }
        // Only 2 (previous) picks the last target; any other direction starts from the first.
        FocusContainer target = direction == 2 ? list.get(list.size() - 1) : list.get(0);
        return target.requestFocus(direction);
    }
}
