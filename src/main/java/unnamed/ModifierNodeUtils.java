/*
 * Computes bitmask kinds for modifier nodes and runs the invalidation work those bits call for.
 * getNodeKind builds a node's kind from the interfaces it implements and caches the result per
 * class. getAggregateNodeKind ORs an aggregating node's kindMask with the kinds of its whole child
 * chain. applyNodeMask walks the same chain and passes each node a filtered mask, and
 * applyNodeMaskToNode acts on each set bit, with branchKind changing which steps run.
 * autoInvalidateNode starts that walk with every bit set.
 */
package unnamed;

public abstract class ModifierNodeUtils {
    /**
     * Maps a node class to its computed kind, so later getNodeKind calls for a node of the same
     * class skip the interface checks.
     */
    public static final ClassIntMap nodeKindCache;

    static {
        ClassIntMap sharedMap = ClassIntMapDefaults.shared;
        nodeKindCache = new ClassIntMap();
    }

    /**
     * Filters mask i per node before acting on it. A plain node is filtered by its own kind field,
     * and an aggregating node by its kindMask, after which each child in its next-chain is handled
     * recursively.
     */
    public static final void applyNodeMask(ModifierNodeBase node, int i, int branchKind) {
        if (!(node instanceof AggregatingModifierNode)) {
            // This reads node.kind directly rather than calling getNodeKind, so a node whose kind
            // is still 0 ends up with mask 0 and applyNodeMaskToNode changes nothing for it.
            applyNodeMaskToNode(node, node.kind & i, branchKind);
            return;
        }
        AggregatingModifierNode aggregatingNode = (AggregatingModifierNode) node;
        int aggregateKind = aggregatingNode.kindMask;
        // Example: with i = -1 and kindMask 0x3, the aggregating node itself receives 0x3, and
        // each child receives every bit except 0x1 and 0x2.
        applyNodeMaskToNode(node, aggregateKind & i, branchKind);
        // children only receive the bits not already covered by the aggregating node
        for (ModifierNodeBase child = aggregatingNode.child; child != null; child = child.next) {
            applyNodeMask(child, ~aggregateKind & i, branchKind);
        }
    }

    /**
     * Performs the invalidation that each bit of i asks for, but only when the node's type
     * supports it. branchKind 0 skips nodes that are not validated. branchKind 2 refreshes the
     * coordinator and the draw cache but issues no measure or relayout requests. branchKinds 1 and
     * 2 raise or lower the layout depth for bit 0x100.
     */
    public static final void applyNodeMaskToNode(ModifierNodeBase node, int i, int branchKind) {
        // With branchKind 0, a node whose isValidated() is false is skipped entirely. With
        // branchKinds 1 and 2 it is processed regardless.
        if (branchKind == 0 && !node.isValidated()) {
            return;
        }
        if ((i & 2) != 0 && (node instanceof DrawModifierNode)) {
            DrawModifierNodeUtils.invalidateDrawNode((DrawModifierNode) node);
            if (branchKind == 2) {
                // Only branchKind 2 also refreshes the coordinator that getCoordinator(node, 2)
                // returns: it marks it invalidated, invokes its update handler, then calls
                // performUpdate.
                NodeCoordinator innerCoordinator = BaseFeature.getCoordinator(node, 2);
                innerCoordinator.invalidated = true;
                innerCoordinator.updateHandler.invoke();
                innerCoordinator.performUpdate();
                // The owning layout node is marked invalid only when the coordinator's cached size
                // differs from 0L.
                if (!PointValue.isSame(innerCoordinator.cachedSize, 0L)) {
                    LayoutNode layoutNode = innerCoordinator.owner;
                    layoutNode.markInvalid(innerCoordinator);
                }
            }
        }
        // The measure request (bit 0x80) and the relayout request (bit 0x400000) are issued for
        // every branchKind except 2.
        if ((i & 0x80) != 0 && branchKind != 2) {
            BaseFeature.getLayoutNode(node).setMeasurePending();
        }
        if ((i & 0x400000) != 0 && branchKind != 2) {
            LayoutNode layoutNode = BaseFeature.getLayoutNode(node);
            MeasurePolicyImpl measurePolicyImpl = LayoutNode.sharedMeasurePolicy;
            layoutNode.requestRelayout(false);
        }
        if ((i & 0x100) != 0 && (node instanceof BackgroundNode)) {
            // branchKind 1 raises the layout node's depth by one and branchKind 2 lowers it by
            // one, so a matched pair of calls leaves the depth unchanged.
            if (branchKind == 1) {
                LayoutNode layoutNode = BaseFeature.getLayoutNode(node);
                int depth = layoutNode.depth;
                layoutNode.setDepth(depth + 1);
            } else if (branchKind == 2) {
                LayoutNode layoutNode = BaseFeature.getLayoutNode(node);
                layoutNode.setDepth(layoutNode.depth - 1);
            }
            if (branchKind != 2) {
                LayoutNode layoutNode = BaseFeature.getLayoutNode(node);
                // The node is added to the owner's list only when its depth is positive and dirty
                // is still false. Setting dirty afterwards makes this check fail on repeat calls.
                // notifyChanged runs whenever the outer condition holds, even if the node was not
                // added.
                if (layoutNode.depth != 0 && !layoutNode.isPlaced() && !layoutNode.isMeasuring() && !layoutNode.dirty) {
                    AccessibilityOwner androidComposeView = (AccessibilityOwner) LayoutNodeUtils.findOwner(layoutNode);
                    ObjectHolder objectListWithMutationEvents = (ObjectHolder) androidComposeView.sharedState.delegate;
                    int depth = layoutNode.depth;
                    if (depth > 0) {
                        ((ObjectList) objectListWithMutationEvents.first).add(layoutNode);
                        layoutNode.dirty = true;
                    }
                    androidComposeView.notifyChanged(null);
                }
            }
        }
        if ((i & 4) != 0 && (node instanceof LayoutAwareNode)) {
            AbstractCallback.invalidate((LayoutAwareNode) node);
        }
        if ((i & 8) != 0 && (node instanceof LayoutFlagNode)) {
            LayoutNode layoutNode = BaseFeature.getLayoutNode(node);
            layoutNode.flagged = true;
        }
        if ((i & 0x40) != 0 && (node instanceof ModifierValue)) {
            LayoutModifierNodeCoordinator coordinator = BaseFeature.getLayoutNode((ModifierValue) node).owner;
            coordinator.layoutDelegate.flagged = true;
            SecondaryLayoutDelegate secondaryDelegate = coordinator.secondaryDelegate;
            if (secondaryDelegate != null) {
                secondaryDelegate.flagged = true;
            }
        }
        // Only a node made for no element is the wrong node: that is reported. A focus node goes
        // on to the 0x1000 handling.
        if ((i & 0x800) != 0 && (node instanceof CoroutineNode) && ((CoroutineNode) node).element == null) {
            ChildItem childItem = ((CoroutineNode) node).element;
            Validator.lambda("applyFocusProperties called on wrong node");
            childItem.getClass();
            ErrorLogger.raise();
            return;
        }
        if ((i & 0x1000) != 0 && (node instanceof CoroutineNode)) {
            CoroutineNode focusNode = (CoroutineNode) node;
            SubscriptionHolder focusChangedNodes = ((FocusHost) ((AccessibilityOwner) BaseFeature.getOwner(focusNode)).getFocusOwner()).subscriptions;
            // scheduleOnce runs only when insert returns true for this node.
            if (focusChangedNodes.listeners.insert(focusNode)) {
                focusChangedNodes.scheduleOnce();
            }
        }
        // A draw-cache node is re-observed only on branchKind 2.
        if ((i & 0x200000) != 0 && (node instanceof DrawCacheNode) && branchKind == 2) {
            ((DrawCacheNode) node).observe();
        }
    }

    /**
     * Flags an unattached node through Validator.lambda. It then applies mask -1, which selects
     * every bit, with branchKind 0, so nodes that are not validated are skipped.
     */
    public static final void autoInvalidateNode(ModifierNodeBase node) {
        if (!node.isAttached) {
            Validator.lambda("autoInvalidateUpdatedNode called on unattached node");
        }
        applyNodeMask(node, -1, 0);
    }

    /**
     * Builds a kind from an item's interfaces. The value starts at 1, becomes 5 for a LeafItem,
     * and then has 8, 0x40 and 0x80000 ORed in as each check matches. Example: a LeafItem that is
     * also an ObserverNode gives 5 | 8 = 13.
     */
    public static final int calculateNodeKind(ChildItem item) {
        int i = 1;
        if (item instanceof LeafItem) {
            i = 5;
        }
        if (item instanceof ObserverNode) {
            i |= 8;
        }
        if (item instanceof ObserverValueNode) {
            i |= 0x40;
        }
        if (item instanceof ContextNode) {
            return i | 0x80000;
        }
        return i;
    }

    /**
     * A nonzero node.kind is returned as is. Otherwise the per-class cache is checked, and on a
     * miss the kind is built from the interface checks below and stored under the node's class.
     */
    public static final int getNodeKind(ModifierNodeBase node) {
        int i = node.kind;
        if (i != 0) {
            return i;
        }
        Class<?> cls = node.getClass();
        ClassIntMap cache = nodeKindCache;
        int indexOf = cache.indexOf(cls);
        if (indexOf >= 0) {
            return cache.values[indexOf];
        }
        int kind = 1;
        if (node instanceof DrawModifierNode) {
            kind = 3;
        }
        if (node instanceof LayoutAwareNode) {
            kind |= 4;
        }
        if (node instanceof LayoutFlagNode) {
            kind |= 8;
        }
        if (node instanceof PointerInputNode) {
            kind |= 0x10;
        }
        if (node instanceof GlobalPositionNode) {
            kind |= 0x20;
        }
        if (node instanceof ModifierValue) {
            kind |= 0x40;
        }
        // A LayoutModifierNode gets 0x400080, which sets both bits that includesInvalidationKind
        // tests. A TimeUpdateListener adds 0x80 only when the node is not a LayoutModifierNode.
        if (node instanceof LayoutModifierNode) {
            kind |= 0x400080;
        } else if (node instanceof TimeUpdateListener) {
            kind |= 0x80;
        }
        if (node instanceof BackgroundNode) {
            kind |= 0x100;
        }
        if (node instanceof FocusContainer) {
            kind |= 0x400;
        }
        // A CoroutineNode receives both 0x800 and 0x1000.
        if (node instanceof CoroutineNode) {
            kind |= 0x800;
        }
        if (node instanceof CoroutineNode) {
            kind |= 0x1000;
        }
        if (node instanceof SemanticsNode) {
            kind |= 0x2000;
        }
        if (node instanceof FocusKeyHandler) {
            kind |= 0x4000;
        }
        if (node instanceof KeyInputNode) {
            kind |= 0x8000;
        }
        if (node instanceof ParentDataNode) {
            kind |= 0x40000;
        }
        if (node instanceof ContextNode) {
            kind |= 0x80000;
        }
        if (node instanceof DrawCacheNode) {
            kind |= 0x200000;
        }
        if (node instanceof LayoutObserverNode) {
            kind |= 0x800000;
        }
        cache.put(kind, cls);
        return kind;
    }

    /**
     * Unlike applyNodeMask, this ORs in the children's kinds in full and recurses into nested
     * aggregating nodes. Example: a kindMask of 0x1 with one child of kind 0x3 gives 0x3.
     */
    public static final int getAggregateNodeKind(ModifierNodeBase node) {
        if (!(node instanceof AggregatingModifierNode)) {
            return getNodeKind(node);
        }
        int kind = ((AggregatingModifierNode) node).kindMask;
        for (ModifierNodeBase modifierNodeBase = ((AggregatingModifierNode) node).child; modifierNodeBase != null; modifierNodeBase = modifierNodeBase.next) {
            kind |= getAggregateNodeKind(modifierNodeBase);
        }
        return kind;
    }

    /**
     * Returns true when bit 0x80 or bit 0x400000 is set. For example, the 0x400080 given to a
     * LayoutModifierNode returns true.
     */
    public static final boolean includesInvalidationKind(int i) {
        return (i & 0x80) != 0 || (i & 0x400000) != 0;
    }
}
