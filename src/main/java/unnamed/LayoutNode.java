package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Node of the layout tree: its children, the policy that measures them, its modifier node chain
 * (nodes) and its layout state (layoutDelegate, also named owner) with the measure pass. The inner
 * coordinator (a ModifierWrapper) measures the children with the policy; depth is the node's
 * depth in the tree (0 for a root). The composition sets policy, modifier, locals and key hash
 * through RecomposeTarget.
 */
public class LayoutNode implements RecomposeTarget {
    /** The policy of a node that has not been given one; measuring with it throws. */
    public static final MeasurePolicyImpl sharedMeasurePolicy = new MeasurePolicyImpl();

    LayoutNode parent;
    final ObjectList children = new ObjectList(new Object[16]);
    public MeasurePolicy measurePolicy = sharedMeasurePolicy;
    public final LayoutModifierNodeCoordinator layoutDelegate = new LayoutModifierNodeCoordinator(this);
    public final LayoutModifierNodeCoordinator owner = layoutDelegate;
    /** Root of the lookahead pass this node takes part in; null without lookahead. */
    public LayoutNode nodeOwner;
    /** The view the tree is attached to; null while detached. */
    public AccessibilityOwner viewOwner;
    public int depth;
    public boolean dirty;
    /** Set when the node's semantics must be computed again. */
    public boolean flagged;
    public Object modifier;
    public Object compositionLocals;
    public int compositeKeyHash;
    public final ModifierWrapper innerCoordinator = new ModifierWrapper(this);
    public final LayoutHost nodes = new LayoutHost(this, innerCoordinator.layoutState);

    public LayoutNode getParent() {
        return parent;
    }

    public ObjectList getChildren() {
        return children;
    }

    /** Children in drawing order; all children draw at the same z level, so this is child order. */
    public ObjectList getSortedChildren() {
        return children;
    }

    public boolean isAttached() {
        return viewOwner != null;
    }

    public void insertAt(int index, LayoutNode child) {
        if (child.parent != null) {
            throw new IllegalStateException("Cannot insert " + child + " because it already has a parent");
        }
        children.add(child);
        System.arraycopy(children.elements, index, children.elements, index + 1, children.size - 1 - index);
        children.elements[index] = child;
        child.parent = this;
        child.layoutDelegate.measureDelegate.parentDelegate = layoutDelegate.measureDelegate;
        if (viewOwner != null) {
            child.attach(viewOwner);
        }
        setMeasurePending();
    }

    public void removeAt(int index, int count) {
        for (int i = 0; i < count; i++) {
            LayoutNode child = (LayoutNode) children.removeAt(index);
            if (child.viewOwner != null) {
                child.detach();
            }
            child.parent = null;
            child.layoutDelegate.measureDelegate.parentDelegate = child.layoutDelegate.measureDelegate;
        }
        setMeasurePending();
    }

    public void attach(AccessibilityOwner owner) {
        viewOwner = owner;
        depth = parent == null ? 0 : parent.depth + 1;
        nodes.attach();
        for (int i = 0; i < children.size; i++) {
            ((LayoutNode) children.elements[i]).attach(owner);
        }
    }

    public void detach() {
        for (int i = 0; i < children.size; i++) {
            ((LayoutNode) children.elements[i]).detach();
        }
        nodes.detach();
        viewOwner = null;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public boolean isPlaced() {
        return layoutDelegate.measureDelegate.isPlaced();
    }

    public boolean isMeasuring() {
        return layoutDelegate.stage == LayoutStage.Measuring;
    }

    /** The order in which the parent placed this node during its last layout. */
    public int getPlaceOrder() {
        return layoutDelegate.measureDelegate.placeOrder;
    }

    public void setMeasurePending() {
        layoutDelegate.measurePending = true;
        if (viewOwner != null) {
            viewOwner.notifyChanged(this);
        }
    }

    public void requestRelayout(boolean force) {
        layoutDelegate.layoutPending = true;
        if (viewOwner != null && (force || !isMeasuring())) {
            viewOwner.notifyChanged(this);
        }
    }

    /** What coordinator draws has changed; the view draws again. */
    public void markInvalid(Object coordinator) {
        if (viewOwner != null) {
            viewOwner.invalidate();
        }
    }

    /**
     * Hit-tests the pointer at position (two floats, in the parent's space) against this node and
     * its placed children, recording the pointer input nodes hit in state (a q11), outer first.
     */
    public void updatePosition(long pointerId, ViewportState state, long position, boolean isTouch) {
        hitTest(position, (q11) (Object) state);
    }

    void hitTest(long position, q11 result) {
        long at = layoutDelegate.measureDelegate.position;
        float x = Float.intBitsToFloat((int) (position >> 32)) - (int) (at >> 32);
        float y = Float.intBitsToFloat((int) position) - (int) at;
        MeasureDelegate size = layoutDelegate.measureDelegate;
        if (!isPlaced() || x < 0 || y < 0 || x >= size.width || y >= size.height) {
            return;
        }
        hitNodes(nodes.head, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL, result);
    }

    private void hitNodes(ModifierNodeBase from, long local, q11 result) {
        for (ModifierNodeBase node = from; node != null; node = node.child) {
            if (node instanceof PointerInputNode) {
                ModifierNodeBase rest = node.child;
                result.hit(node, false, () -> {
                    hitNodes(rest, local, result);
                    return Unit.INSTANCE;
                });
                return;
            }
        }
        // Children are tested from the last (topmost) back to the first.
        for (int i = children.size - 1; i >= 0; i--) {
            ((LayoutNode) children.elements[i]).hitTest(local, result);
        }
    }

    @Override
    public void setMeasurePolicy(Object policy) {
        measurePolicy = (MeasurePolicy) policy;
        setMeasurePending();
    }

    @Override
    public void setCompositionLocalMap(Object locals) {
        compositionLocals = locals;
    }

    /**
     * Takes the modifier's elements into the node chain: a list of elements, a single element,
     * or anything else (the empty modifier) for none.
     */
    @Override
    public void setModifier(Object modifier) {
        this.modifier = modifier;
        List elements = modifier instanceof List ? (List) modifier
                : modifier instanceof ModifierElementBase ? Collections.singletonList(modifier) : Collections.emptyList();
        nodes.setElements(elements);
        setMeasurePending();
    }

    @Override
    public void setCompositeKeyHash(int hash) {
        compositeKeyHash = hash;
    }

    @Override
    public String toString() {
        return "LayoutNode@" + Integer.toHexString(System.identityHashCode(this)) + " children: " + children.size + " measurePolicy: " + measurePolicy;
    }
}
