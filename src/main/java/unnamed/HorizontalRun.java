/*
 * apply() wires the start, end and width nodes according to the width behaviour and which anchors
 * have targets, and it must run before update(). update() then resolves them once their inputs are
 * ready, in one of four ways: centered between two targets through updateRunCenter, a percentage
 * of the parent's width, spread across the space between targets, or placed by bias. clear()
 * resets the nodes and group so the run can be wired and solved again.
 */
package unnamed;

/**
 * Horizontal-axis run of one widget: the left and right edges and the width, wired by apply() to
 * the anchors' targets and placed by update().
 */
public final class HorizontalRun extends WidgetRun {
    public HorizontalRun(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public void apply() {
        ConstraintWidget w = widget;
        ConstraintWidget parent = w.parent;
        int leftMargin = w.leftAnchor.getMargin(), rightMargin = w.rightAnchor.getMargin();
        // A fixed widget gets its width before any anchor is read.
        if (w.horizontalFixed) dimension.resolve(w.getWidth());
        if (!dimension.resolved) {
            dimensionBehavior = w.dimensionBehaviors[0];
            // Returns early, so any anchor targets are ignored. For example, a parent width of 400
            // with margins 10 and 20 gives a width of 370.
            if (dimensionBehavior == DimensionBehaviour.MATCH_PARENT && parent != null
                    && parent.dimensionBehaviors[0] == DimensionBehaviour.FIXED) {
                // The parent's width less both margins.
                connect(start, parent.horizontalRun.start, leftMargin);
                connect(end, parent.horizontalRun.end, -rightMargin);
                dimension.resolve(parent.getWidth() - leftMargin - rightMargin);
                return;
            }
            if (dimensionBehavior == DimensionBehaviour.FIXED) dimension.resolve(w.getWidth());
        }
        DependencyNode left = getTarget(w.leftAnchor), right = getTarget(w.rightAnchor);
        if (dimension.resolved) {
            if (left != null && right != null) {
                // In a chain only the margins are stored and no links are made.
                if (w.isInHorizontalChain()) {
                    start.margin = leftMargin;
                    end.margin = -rightMargin;
                } else {
                    // Both edges wait on their targets; update() places the known width between them.
                    connect(start, left, leftMargin);
                    connect(end, right, -rightMargin);
                    start.delegateToWidgetRun = true;
                    end.delegateToWidgetRun = true;
                }
            } else if (left != null) {
                // Only a left target: end follows start by the known width.
                connect(start, left, leftMargin);
                connect(end, start, dimension.value);
            } else if (right != null) {
                // Only a right target: start sits the width's length before end.
                connect(end, right, -rightMargin);
                connect(start, end, -dimension.value);
            } else if (!(w instanceof CompositeNode) && parent != null) {
                connect(start, parent.horizontalRun.start, w.getHorizontalOffset());
                connect(end, start, dimension.value);
            }
            return;
        }
        if (dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT && w.horizontalMatchConstraintMode == 2 && parent != null) {
            // A percentage of the parent's width: waits on that width.
            DependencyNode parentWidth = parent.horizontalRun.dimension;
            dimension.targets.add(parentWidth);
            parentWidth.dependencies.add(dimension);
            dimension.delegateToWidgetRun = true;
            dimension.dependencies.add(start);
            dimension.dependencies.add(end);
        } else {
            // Any other width waits on this run, whose update decides it.
            dimension.addDependency(this);
        }
        if (left != null && right != null) {
            if (w.isInHorizontalChain()) {
                start.margin = leftMargin;
                end.margin = -rightMargin;
            } else {
                // Both targets notify this run, and the CENTER type sends update() to
                // updateRunCenter.
                left.addDependency(this);
                right.addDependency(this);
                runType = RunType.CENTER;
            }
        } else if (left != null) {
            connect(start, left, leftMargin);
            // The factors 1 and -1 place end after start, or start before end, by the width once
            // it resolves.
            addTarget(end, start, 1, dimension);
        } else if (right != null) {
            connect(end, right, -rightMargin);
            addTarget(start, end, -1, dimension);
        } else if (!(w instanceof CompositeNode) && parent != null) {
            connect(start, parent.horizontalRun.start, w.getHorizontalOffset());
            addTarget(end, start, 1, dimension);
        }
        // Nothing will feed the width, so it is marked ready now.
        if (dimension.targets.isEmpty()) dimension.readyToSolve = true;
    }

    @Override
    public void applyWrapSize() {
        if (start.resolved) widget.horizontalWrapSize = start.value;
    }

    @Override
    public void clear() {
        runGroup = null;
        start.clear();
        end.clear();
        dimension.clear();
        resolved = false;
    }

    @Override
    public boolean supportsWrapComputation() {
        // Only match-constraint widths in a mode other than 0 opt out of the wrap computation.
        return dimensionBehavior != DimensionBehaviour.MATCH_CONSTRAINT || widget.horizontalMatchConstraintMode == 0;
    }

    @Override
    public void update(Dependency dependency) {
        ConstraintWidget w = widget;
        if (runType == RunType.CENTER) {
            updateRunCenter(w.leftAnchor, w.rightAnchor, 0);
            return;
        }
        if (dimension.readyToSolve && !dimension.resolved && dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT
                && w.horizontalMatchConstraintMode == 2 && w.parent != null && w.parent.horizontalRun.dimension.resolved) {
            // The +0.5 rounds to nearest before truncation: 0.25 of a parent width of 401 is
            // 100.25, giving 100.
            dimension.resolve((int) (w.horizontalMatchPercent * w.parent.horizontalRun.dimension.value + 0.5f));
        }
        if (!start.readyToSolve || !end.readyToSolve) return;
        if (start.resolved && end.resolved && dimension.resolved) return;
        if (start.targets.isEmpty() || end.targets.isEmpty()) return;
        // Only the first target of each edge is used.
        DependencyNode first = (DependencyNode) start.targets.get(0), last = (DependencyNode) end.targets.get(0);
        // end.margin holds the negated right margin, so to already lies inside the right margin.
        int from = first.value + start.margin, to = last.value + end.margin;
        if (!dimension.resolved && dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT
                && w.horizontalMatchConstraintMode == 0 && !w.isInHorizontalChain()) {
            // Spread: the width fills the space between the targets.
            start.resolve(from);
            end.resolve(to);
            dimension.resolve(to - from);
            return;
        }
        if (!dimension.resolved) return;
        float bias = w.horizontalBias;
        // Both edges on the same target: margins are dropped and the width is centered on that
        // point.
        if (first == last) {
            from = first.value;
            to = last.value;
            bias = 0.5f;
        }
        // With from 10, to 290, width 100 and bias 0.3, start is (180 × 0.3 + 10 + 0.5) truncated
        // to 64, and end is 164.
        start.resolve((int) ((to - from - dimension.value) * bias + from + 0.5f));
        end.resolve(start.value + dimension.value);
    }

    @Override
    public String toString() {
        return "HorizontalRun " + widget.debugName;
    }
}
