/*
 * One axis of a widget in a layout graph of dependency nodes. Each run owns a start node, an end
 * node and a dimension node. connect and addTarget link a node to the nodes it waits on and
 * register it with them for notification. getTarget finds the node behind an anchor, and
 * updateRunCenter resolves both edges once both anchor targets are resolved. Subclasses supply
 * apply, clear and the wrap-size logic.
 */
package unnamed;

/**
 * The dependency nodes of one widget along one axis: start and end edges and the dimension.
 * apply() wires them to the nodes of the widgets its anchors point to; update() places them once
 * their targets are known.
 */
public abstract class WidgetRun implements Dependent {
    public final ConstraintWidget widget;
    public final DependencyNode start;
    public final DependencyNode end;
    /** The same nodes as start and end. */
    public final DependencyNode startNode;
    public final DependencyNode endNode;
    public final DimensionDependency dimension;
    /**
     * updateRunCenter compares this with MATCH_CONSTRAINT to decide whether the size may fill the
     * space between the anchors.
     */
    public DimensionBehaviour dimensionBehavior;
    public CriticalPathCalculator runGroup;
    public boolean resolved;
    /**
     * Starts as RunType.NONE.
     */
    public RunType runType = RunType.NONE;
    /** 1 when a match-constraint size is capped by the wrap size. */
    public int matchDirection;

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
        start = startNode = new DependencyNode(this);
        end = endNode = new DependencyNode(this);
        dimension = new DimensionDependency(this);
        // A vertical run also has a baseline node; its class declares the field without a value.
        if (this instanceof VerticalRun) ((VerticalRun) this).baseline = new DependencyNode(this);
    }

    public abstract void apply();

    public abstract void applyWrapSize();

    public abstract void clear();

    public abstract boolean supportsWrapComputation();

    @Override
    public void update(Dependency dependency) {
    }

    /** The size that this run adds to a chain of runs: the resolved dimension, else its wrap size. */
    public long wrapSize() {
        // For example, a resolved value of 40 gives 40, while an unresolved dimension with a
        // wrapValue of 25 gives 25, whatever its value field holds.
        return dimension.resolved ? dimension.value : dimension.wrapValue;
    }

    /** node waits on target and sits margin after it. */
    public static void connect(DependencyNode node, DependencyNode target, int margin) {
        // Makes a two-way link: node lists target among the nodes it waits on, and target lists
        // node among those it notifies. margin overwrites any earlier margin on node.
        node.targets.add(target);
        node.margin = margin;
        target.dependencies.add(node);
    }

    /** The node of the anchor's target (its widget's edge or baseline), or null when unconnected. */
    public static DependencyNode getTarget(ConstraintAnchor anchor) {
        ConstraintAnchor target = anchor.target;
        // An anchor that isn't attached gives null, and updateRunCenter stops early on that.
        if (target == null) return null;
        ConstraintWidget w = target.owner;
        switch (target.type) {
            case LEFT: return w.horizontalRun.start;
            case RIGHT: return w.horizontalRun.end;
            case TOP: return w.verticalRun.start;
            case BOTTOM: return w.verticalRun.end;
            case BASELINE: return w.verticalRun.baseline;
            // Any other anchor type has no node here and gives null.
            default: return null;
        }
    }

    /** node waits on target and on dimension, and sits factor × dimension after target. */
    public final void addTarget(DependencyNode node, DependencyNode target, int factor, DimensionDependency dependency) {
        node.targets.add(target);
        // The margin is factor times the dependency's value, so node is registered with both
        // target and dependency to hear when either one resolves.
        node.targets.add(this.dimension);
        node.marginFactor = factor;
        node.marginDependency = dependency;
        target.dependencies.add(node);
        dependency.dependencies.add(node);
    }

    /**
     * Places this run between the targets of two anchors: a match-constraint size in spread mode
     * fills the space, and otherwise the bias (0.5 for a shared target) splits the room left.
     */
    public final void updateRunCenter(ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, int orientation) {
        DependencyNode startTarget = getTarget(startAnchor);
        DependencyNode endTarget = getTarget(endAnchor);
        // Both targets must exist and be resolved; otherwise nothing is placed and the run's nodes
        // stay unresolved.
        if (startTarget == null || endTarget == null || !startTarget.resolved || !endTarget.resolved) return;
        // Margins shrink the span: a start target at 0 with margin 8 and an end target at 100 with
        // margin 12 give startPos 8, endPos 88 and a distance of 80.
        int startPos = startTarget.value + startAnchor.getMargin();
        int endPos = endTarget.value - endAnchor.getMargin();
        int distance = endPos - startPos;
        int mode = orientation == 0 ? widget.horizontalMatchConstraintMode : widget.verticalMatchConstraintMode;
        // Only mode 0 fills the space. A negative distance is clamped, e.g. startPos 30 and endPos
        // 10 give a size of 0.
        if (!dimension.resolved && dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT && mode == 0) {
            dimension.resolve(Math.max(distance, 0));
        }
        // Without a resolved size the edges can't be placed, so the run stays unplaced.
        if (!dimension.resolved) return;
        // For an exact fit the edges sit at the margin positions and the bias plays no part.
        if (dimension.value == distance) {
            start.resolve(startPos);
            end.resolve(endPos);
            return;
        }
        float bias = orientation == 0 ? widget.horizontalBias : widget.verticalBias;
        // When both anchors lead to the same node, the margins are dropped and the run centers on
        // that point.
        if (startTarget == endTarget) {
            startPos = startTarget.value;
            endPos = endTarget.value;
            bias = 0.5f;
        }
        // The bias splits the room left over, and adding 0.5 rounds it: startPos 8, endPos 88,
        // size 40 and bias 0.5 give 0.5 + 8 + 40 × 0.5 = 28.5, so start is 28. A negative sum is
        // truncated toward zero, e.g. -14.5 becomes -14.
        start.resolve((int) (0.5f + startPos + (endPos - startPos - dimension.value) * bias));
        // end is derived from start, so after rounding the span is still exactly the dimension,
        // e.g. 28 + 40 = 68.
        end.resolve(start.value + dimension.value);
    }
}
