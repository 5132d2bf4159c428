/*
 * Owns a chain of modifier nodes that always ends at the fixed tail. setElements matches the new
 * elements to the previous ones by index, reuses nodes of the same class, detaches nodes that are
 * dropped, and then has link rewire the chain from the tail outward, recomputing kind sets and
 * aggregates. attach walks from head to tail; detach walks from tail back to head through parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The modifier node chain of a layout node, in modifier order from the outer end (head, also f)
 * to the inner end (tail: the inner coordinator's LayoutState). d is the node's coordinator
 * when it is a HitTestCoordinator (the hit-testing coordinator), else null. Each node's kind set and the aggregate kinds of the nodes after it are kept
 * up to date when the chain is rebuilt.
 */
public class LayoutHost {
    public final LayoutNode layoutNode;
    public final ModifierNodeBase tail;
    public ModifierNodeBase head;
    public ChainedModifierNode f;
    public HitTestCoordinator d;
    private List current = Collections.emptyList();

    public LayoutHost(LayoutNode layoutNode, ModifierNodeBase tail) {
        this.layoutNode = layoutNode;
        this.tail = tail;
        tail.setKindSet(ModifierNodeUtils.getNodeKind(tail));
        tail.setAggregateChildKindSet(tail.kindSet);
        this.head = tail;
        this.f = tail;
        Object coordinator = layoutNode.innerCoordinator;
        this.d = coordinator instanceof HitTestCoordinator ? (HitTestCoordinator) coordinator : null;
    }

    /**
     * Rebuilds the chain from the elements (ModifierElementBase): a node whose element at the
     * same index has the same class as before is updated in place, others are created anew.
     */
    public void setElements(List elements) {
        ArrayList<ModifierNodeBase> old = new ArrayList<>();
        // Old nodes are collected by position, excluding the tail, so index i here lines up with
        // element i of the previous list.
        for (ModifierNodeBase node = head; node != tail; node = node.child) {
            old.add(node);
        }
        ArrayList<ModifierNodeBase> nodes = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            ModifierElementBase element = (ModifierElementBase) elements.get(i);
            ModifierNodeBase reused = i < old.size() ? old.get(i) : null;
            // Reuse compares the previous and new element at i by class; for example, [A, B]
            // replaced by [A, C] updates A's node in place, creates C's node and detaches B's.
            if (reused != null && current.get(i).getClass() == element.getClass()) {
                element.update(reused);
                old.set(i, null);
                nodes.add(reused);
            } else {
                nodes.add(element.create());
            }
        }
        // Slots still non-null after the loop hold nodes that no element reused; only the attached
        // ones need detaching.
        for (ModifierNodeBase gone : old) {
            if (gone != null && gone.isAttached) {
                gone.detach();
            }
        }
        // A copy is kept, so later changes to the caller's list do not affect the next comparison.
        current = new ArrayList(elements);
        link(nodes);
    }

    private void link(ArrayList<ModifierNodeBase> nodes) {
        ModifierNodeBase next = tail;
        int aggregate = tail.kindSet;
        // Walking backwards lets each aggregate include every kind after it; for example, kinds 1
        // and 2 before a tail of kind 4 give aggregates 7 and 6.
        for (int i = nodes.size() - 1; i >= 0; i--) {
            ModifierNodeBase node = nodes.get(i);
            node.setKindSet(ModifierNodeUtils.getNodeKind(node));
            aggregate |= node.kindSet;
            node.setAggregateChildKindSet(aggregate);
            node.setChild(next);
            next = node;
        }
        // The new head gets no parent, and f and head are kept as the same node.
        next.parent = null;
        head = next;
        f = next;
        // New nodes are attached only while the layout node is attached; reused nodes keep their
        // attached state.
        if (layoutNode.isAttached()) {
            for (ModifierNodeBase node = head; node != null; node = node.child) {
                if (!node.isAttached) {
                    node.attach(layoutNode);
                }
            }
        }
    }

    public void attach() {
        for (ModifierNodeBase node = head; node != null; node = node.child) {
            node.attach(layoutNode);
        }
    }

    public void detach() {
        for (ModifierNodeBase node = tail; node != null; node = node.parent) {
            node.detach();
        }
    }
}
