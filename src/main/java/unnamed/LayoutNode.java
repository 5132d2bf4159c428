/*
 * Tree changes (insertAt, removeAt, setMeasurePolicy, setModifier) mark the node measure-pending
 * and notify viewOwner while attached. attach and detach recurse through the children: attach
 * assigns depth from the parent on the way down, and detach handles the children before the node's
 * own modifier chain. Hit testing shifts the pointer into each node's local space, collects
 * pointer input nodes in chain order and stops at the topmost child that is hit.
 */
package unnamed;

import java.util.ArrayList;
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
    /**
     * The backing array starts with 16 slots; ObjectList's size, not the array length, counts the
     * children.
     */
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
    /**
     * Built from innerCoordinator's layoutState, so innerCoordinator must be initialized first;
     * the order of these field initializers matters.
     */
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
        // A child must be removed from its old parent first; inserting a child that still has a
        // parent throws.
        if (child.parent != null) {
            throw new IllegalStateException("Cannot insert " + child + " because it already has a parent");
        }
        // Appending grows the list by one; arraycopy then shifts everything from index right by
        // one, and the child fills the gap. For example, inserting X at 1 into [A, B] goes [A, B,
        // X], then [A, B, B], then [A, X, B].
        children.add(child);
        System.arraycopy(children.elements, index, children.elements, index + 1, children.size - 1 - index);
        children.elements[index] = child;
        child.parent = this;
        // Links the child's measure delegate to this node's; removeAt points it back at the
        // child's own delegate.
        child.layoutDelegate.measureDelegate.parentDelegate = layoutDelegate.measureDelegate;
        if (viewOwner != null) {
            child.attach(viewOwner);
        }
        setMeasurePending();
    }

    public void removeAt(int index, int count) {
        // Removes at the same index count times, relying on each removal to close the gap; for
        // example, removeAt(1, 2) on [A, B, C, D] leaves [A, D].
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
        // Depth is recomputed from the parent on every attach, so a root gets 0 and its
        // grandchildren 2.
        depth = parent == null ? 0 : parent.depth + 1;
        nodes.attach();
        for (int i = 0; i < children.size; i++) {
            ((LayoutNode) children.elements[i]).attach(owner);
        }
    }

    public void detach() {
        // Children are detached first, then this node's chain, and viewOwner is cleared last, so
        // isAttached stays true during the walk.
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
        // Unless force is true, a request made while this node is measuring only sets the flag and
        // does not notify the owner.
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
     * its placed children: the pointer input nodes hit go to state's holder, outer first.
     */
    public void updatePosition(long pointerId, ViewportState state, long position, boolean isTouch) {
        // pointerId and isTouch are not used; hit testing depends only on position.
        hitTest(position, state.holder);
    }

    void hitTest(long position, List hits) {
        if (!contains(position)) {
            return;
        }
        // The pointer is shifted into this node's space by its placed position; for example,
        // pointer (30, 20) on a node at (10, 5) becomes (20, 15) for the children.
        long at = layoutDelegate.measureDelegate.position;
        float x = Float.intBitsToFloat((int) (position >> 32)) - (int) (at >> 32);
        float y = Float.intBitsToFloat((int) position) - (int) at;
        // Pointer input nodes are added outer first, before any child's, so a parent's handlers
        // come before its children's in hits.
        for (ModifierNodeBase node = nodes.head; node != null; node = node.child) {
            if (node instanceof PointerInputNode) {
                hits.add(node);
            }
        }
        long local = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
        // Only the topmost child (the last one that contains the pointer) takes it.
        for (int i = children.size - 1; i >= 0; i--) {
            int before = hits.size();
            LayoutNode child = (LayoutNode) children.elements[i];
            child.hitTest(local, hits);
            // A child ends the search if it added hits or merely contains the pointer, so a child
            // without pointer input still blocks the children beneath it.
            if (hits.size() > before || child.contains(local)) {
                return;
            }
        }
    }

    private boolean contains(long position) {
        MeasureDelegate delegate = layoutDelegate.measureDelegate;
        float x = Float.intBitsToFloat((int) (position >> 32)) - (int) (delegate.position >> 32);
        float y = Float.intBitsToFloat((int) position) - (int) delegate.position;
        // The range is half-open: a node at x 0 with width 10 contains x 9.5 but not x 10, and an
        // unplaced node contains nothing.
        return isPlaced() && x >= 0 && y >= 0 && x < delegate.width && y < delegate.height;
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
     * Takes the modifier's elements into the node chain, outer first: a combined modifier
     * (UiModifier) gives its outer then its inner elements, the empty modifier none.
     */
    @Override
    public void setModifier(Object modifier) {
        this.modifier = modifier;
        List elements = new ArrayList();
        // For example, a UiModifier of outer A and inner UiModifier(B, C) yields [A, B, C]; values
        // of any other type are dropped.
        collectElements(modifier, elements);
        nodes.setElements(elements);
        setMeasurePending();
    }

    private static void collectElements(Object modifier, List elements) {
        if (modifier instanceof UiModifier) {
            collectElements(((UiModifier) modifier).outer, elements);
            collectElements(((UiModifier) modifier).inner, elements);
        } else if (modifier instanceof ModifierElementBase) {
            elements.add(modifier);
        }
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
