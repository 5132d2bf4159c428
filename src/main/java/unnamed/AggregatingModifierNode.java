/*
 * Keeps a singly linked list of delegate nodes and forwards attach and detach to each of them in
 * list order. delegate appends at the tail by walking from child, so adding n delegates costs
 * O(n²) steps in total.
 */
package unnamed;

/**
 * A node that works through delegate nodes: child is the first delegate (this field is the
 * delegate list, not the chain link), and each delegate's next the one after it. kindMask holds
 * the kinds the node handles itself.
 */
public class AggregatingModifierNode extends ModifierNodeBase {
    public int kindMask;
    public ModifierNodeBase child;

    /** Adds node as the last delegate and returns it. */
    public ModifierNodeBase delegate(ModifierNodeBase node) {
        if (child == null) {
            child = node;
        } else {
            ModifierNodeBase last = child;
            while (last.next != null) {
                last = last.next;
            }
            last.next = node;
            last.f = node;
        }
        onDelegatesChanged();
        // A delegate added while this node is already attached is attached at once; delegates
        // added earlier are attached by onAttached.
        if (isAttached && layoutNode != null) {
            node.attach(layoutNode);
        }
        return node;
    }

    /**
     * Hook for subclasses, called after each append and before the new delegate is attached.
     */
    protected void onDelegatesChanged() {
    }

    @Override
    public void onAttached() {
        for (ModifierNodeBase node = child; node != null; node = node.next) {
            node.attach(layoutNode);
        }
    }

    @Override
    public void onDetached() {
        for (ModifierNodeBase node = child; node != null; node = node.next) {
            node.detach();
        }
    }
}
