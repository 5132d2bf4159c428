/*
 * Ties a modifier node to the SavedNodeState element that created it.
 */
package unnamed;

/**
 * Node made by a SavedNodeState element.
 */
public final class NodeState extends ModifierNode {
    public SavedNodeState element;

    public NodeState(SavedNodeState element) {
        this.element = element;
    }
}
