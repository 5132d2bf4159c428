/*
 * The setters keep duplicated fields in step, so code that reads either name sees the same value.
 * The lifecycle is attach, then any use of the lazily made coroutine scope, then detach. Detach
 * cancels that scope and clears it, so a later attach starts with a fresh one. ancestor walks
 * outward through parent links and then into the parent layout node's chain.
 */
package unnamed;

import java.util.Hashtable;

/**
 * A node of a layout node's modifier chain. The chain runs from the outer end (parent links) to
 * the inner end (child links); kindSet holds the node's kind bits (see ModifierNodeUtils) and
 * aggregateChildKindSet those of the node and all nodes after it. A node is attached while its
 * layout node is in the tree. By default a node lays out its content unchanged (measure).
 * The same class holds a parsed media type (primaryType/subType with parameters), see
 * ParserHelper.parseMediaType.
 */
public class ModifierNodeBase extends ChainedModifierNode {
    public ModifierNodeBase parent;
    public ModifierNodeBase child;
    /** The next delegate, when the node is one of an aggregating node's delegates. */
    public ModifierNodeBase next;
    /** Kind set; kind and kindSet always hold the same value. */
    public int kind;
    public int kindSet;
    public int aggregateChildKindSet;
    /**
     * isAttached and attached are always written together in attach and detach, so they hold the
     * same value.
     */
    public boolean isAttached;
    public boolean attached;
    public LayoutNode layoutNode;

    public String primaryType;
    public String subType;
    public Hashtable parameters;
    public Hashtable systemParameters;
    /**
     * Null until getCoroutineScope is first called, and null again after detach.
     */
    private ScopeHolder coroutineScope;

    public final void setKindSet(int kindSet) {
        // The chained assignment writes kind, kindSet and the inherited field c with one value,
        // keeping the three equal.
        this.kind = this.kindSet = this.c = kindSet;
    }

    public final void setAggregateChildKindSet(int kinds) {
        // Same pattern: aggregateChildKindSet and the inherited field d always receive the same
        // value.
        this.aggregateChildKindSet = this.d = kinds;
    }

    public final void setChild(ModifierNodeBase child) {
        this.child = child;
        // The child is mirrored into the inherited field f. The child's parent link is pointed
        // back here so that ancestor can walk outward from it.
        this.f = child;
        if (child != null) {
            child.parent = this;
        }
    }

    /** Whether an update of the node's element invalidates what the node's kinds affect. */
    public boolean shouldAutoInvalidate() {
        return canInvalidate();
    }

    /**
     * shouldAutoInvalidate and isValidated both end here, so overriding canInvalidate alone
     * changes all three. By default they all answer true.
     */
    public boolean canInvalidate() {
        return true;
    }

    public boolean isValidated() {
        return shouldAutoInvalidate();
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    /** The node is about to be reused for other content; nodes drop cached state here. */
    public void onReset() {
    }

    public final void attach(LayoutNode layoutNode) {
        // The layout node is stored and the flags are set before onAttached, so the callback
        // already sees itself attached to its layout node.
        this.layoutNode = layoutNode;
        this.isAttached = this.attached = true;
        onAttached();
    }

    public final void detach() {
        // onDetached runs before the flags are cleared, so the callback still sees the node as
        // attached.
        onDetached();
        this.isAttached = this.attached = false;
        if (coroutineScope != null) {
            ((JobHandle) coroutineScope.context).cancel(new java.util.concurrent.CancellationException("The node was detached"));
            // Cleared so that the next getCoroutineScope makes a new, uncancelled job instead of
            // handing out the cancelled one.
            coroutineScope = null;
        }
    }

    /** Scope for the node's coroutines: its own job, which is cancelled when the node detaches. */
    public final ScopeHolder getCoroutineScope() {
        if (coroutineScope == null) {
            // Created on first request, so a node that never asks for a scope never allocates a
            // job.
            coroutineScope = new ScopeHolder(new JobHandle(null));
        }
        return coroutineScope;
    }

    public final ScopeHolder getScope() {
        return getCoroutineScope();
    }

    /** Lays out measurable unchanged: it takes the constraints and is placed at the origin. */
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // The content is measured with the incoming constraints unchanged, and its width and
        // height become the layout size.
        Placeable placeable = measurable.measure(constraints);
        return Layout2.layout(scope, placeable.width, placeable.height, new PlacementBlock(placeable, (byte) 2));
    }

    /** The node before this one toward the root: the previous node of the chain, else the inner end of the parent layout node's chain. */
    public final ModifierNodeBase ancestor() {
        if (parent != null) {
            return parent;
        }
        // When this node is first in its chain, the search moves to the parent layout node and
        // takes the tail of that node's chain. With no layout node, or no parent, the result is
        // null.
        LayoutNode up = layoutNode != null ? layoutNode.getParent() : null;
        return up != null ? up.nodes.tail : null;
    }
}
