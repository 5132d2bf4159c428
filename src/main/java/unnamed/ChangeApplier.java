/*
 * Tracks a cursor through the tree. current is the node that edits apply to, stack remembers the
 * parents to return to, and lastInserted is the node that a following startGroup enters. Groups
 * must be balanced, and clear returns all three to their state after construction.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Replays node-tree edits on a tree: startGroup descends into the node inserted last, endGroup
 * goes back up, setModifier applies a block to the current node; the tree changes themselves are
 * the subclass's.
 */
public abstract class ChangeApplier {
    public final Object root;
    public Object current;
    public Object lastInserted;
    public final ArrayList<Object> stack = new ArrayList<>();

    public ChangeApplier(Object root) {
        this.root = this.current = root;
    }

    public void startGroup() {
        stack.add(current);
        // If nothing was inserted since construction or clear, lastInserted is null and current
        // becomes null.
        current = lastInserted;
    }

    public void endGroup() {
        // An endGroup without a matching startGroup finds the stack empty, and remove(-1) throws
        // IndexOutOfBoundsException.
        current = stack.remove(stack.size() - 1);
    }

    public void insertNode(Object node) {
        lastInserted = node;
        insertChild(node);
    }

    public void setModifier(Object value, BinaryOperation block) {
        block.invoke(current, value);
    }

    public void clear() {
        stack.clear();
        current = root;
        lastInserted = null;
    }

    /** Adds node as the last child of current. */
    protected abstract void insertChild(Object node);

    public abstract void removeNodes(int index, int count);

    public abstract void moveNodes(int from, int to, int count);

    /** Puts node at index among the children of current. */
    public abstract void updateNode(int index, Object node);

    /** Called once after a replay, whether it finished or failed. */
    public abstract void finish();
}
