/*
 * Interface through which node-tree edits are applied: group bracketing, node insertion, moving
 * and removal, modifier setting and in-place updates, with the root reachable through getRoot.
 */
package unnamed;

/**
 * Applier of node-tree edits. set and notifyChanged insert a node top-down and bottom-up.
 */
public interface ListWriter {
    void startGroup();

    void endGroup();

    void insertNode(Object node);

    void moveNodes(int from, int to, int count);

    void removeNodes(int index, int count);

    void setModifier(Object value, BinaryOperation block);

    void updateKeyedNode(int index, Object node);

    void updateNodeAt(int index, Object node);

    Object getRoot();

    default void set(int index, Object node) {
        // Top-down insertion maps onto updateKeyedNode.
        updateKeyedNode(index, node);
    }

    default void notifyChanged(int index, Object node) {
        // Bottom-up insertion maps onto updateNodeAt.
        updateNodeAt(index, node);
    }
}
