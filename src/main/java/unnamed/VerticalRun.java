/*
 * Models a widget's vertical layout as a small dependency graph made of start, end and baseline
 * edge nodes plus a height dimension node. apply() runs first. It wires these nodes to the
 * parent's and neighbours' nodes, and it resolves the height at once when the widget is fixed or
 * matches a fixed parent. update() is then called as dependencies resolve: it works out a
 * match-constraint height from a ratio, a percentage or the space available, then places start and
 * end using the vertical bias. clear() and reset() drop the solved state so that a new pass can
 * start.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalRun extends WidgetRun {
    /**
     * Baseline edge node, linked either to start at baselineDistance or to the target of
     * anchors[4]. clear() and reset() use it unconditionally, so it must be non-null before they
     * run.
     */
    public DependencyNode baseline;

    /**
     * Created in apply() only when the widget has a baseline and the height was not already
     * resolved on entry. Otherwise it keeps its earlier value, possibly null, and that value is
     * still passed to addTarget for the baseline.
     */
    public RunHelper verticalHelper;

    public VerticalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * The early returns in apply() matter. When the height is fixed by a fixed parent or known in
     * advance, the method returns before the match-constraint and addTarget wiring further down,
     * so none of that is added.
     */
    @Override
    public final void apply() {
        DependencyNode dependencyNode = this.baseline;
        DimensionDependency dependencyNode2 = this.dimension;
        // A fixed-height widget gets its dimension resolved first, so every check below already
        // sees the height as resolved.
        if (this.widget.verticalFixed) {
            dependencyNode2.resolve(this.widget.getHeight());
        }
        DependencyNode dependencyNode3 = this.start;
        // This flag is captured after the fixed-height step and decides which of the two branches
        // below runs. The two lists are the dimension node's own targets and dependencies, so
        // anything added through them changes that node directly.
        boolean z2 = dependencyNode2.resolved;
        ArrayList arrayList = dependencyNode2.targets;
        ArrayList arrayList2 = dependencyNode2.dependencies;
        DependencyNode dependencyNode4 = this.end;
        if (!z2) {
            // Index 1 of dimensionBehaviors is taken as the vertical behaviour. It is cached on
            // the run because update() and supportsWrapComputation() read it later.
            this.dimensionBehavior = this.widget.dimensionBehaviors[1];
            if (this.widget.hasBaseline) {
                this.verticalHelper = new RunHelper(this);
            }
            DimensionBehaviour dimensionBehaviour = this.dimensionBehavior;
            if (dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT) {
                if (dimensionBehaviour == DimensionBehaviour.MATCH_PARENT) {
                    ConstraintWidget constraintWidget = this.widget.parent;
                    if (constraintWidget != null && constraintWidget.dimensionBehaviors[1] == DimensionBehaviour.FIXED) {
                        // Example: a parent height of 500 with top margin 10 and bottom margin 20
                        // gives a height of 470. Start then sits at the parent's start plus 10 and
                        // end at the parent's end minus 20.
                        int height = (constraintWidget.getHeight() - this.widget.topAnchor.getMargin()) - this.widget.bottomAnchor.getMargin();
                        WidgetRun.connect(dependencyNode3, constraintWidget.verticalRun.start, this.widget.topAnchor.getMargin());
                        WidgetRun.connect(dependencyNode4, constraintWidget.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                        dependencyNode2.resolve(height);
                        return;
                    }
                }
                // FIXED resolves to the widget's own height. Any other behaviour that is not
                // match-constraint leaves the height unresolved here.
                if (dimensionBehaviour == DimensionBehaviour.FIXED) {
                    dependencyNode2.resolve(this.widget.getHeight());
                }
            }
        } else if (this.dimensionBehavior == DimensionBehaviour.MATCH_PARENT) {
            // The height was already resolved on entry. A match-parent widget in a fixed parent
            // still needs its edges tied to the parent's edges, after which nothing else is wired.
            ConstraintWidget constraintWidget2 = this.widget;
            ConstraintWidget constraintWidget = constraintWidget2.parent;
            if (constraintWidget != null && constraintWidget.dimensionBehaviors[1] == DimensionBehaviour.FIXED) {
                WidgetRun.connect(dependencyNode3, constraintWidget.verticalRun.start, constraintWidget2.topAnchor.getMargin());
                WidgetRun.connect(dependencyNode4, constraintWidget.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                return;
            }
        }
        // With a known height the edges are connected directly to their anchor targets
        if (dependencyNode2.resolved && this.widget.verticalFixed) {
            ConstraintWidget constraintWidget = this.widget;
            ConstraintAnchor[] constraintAnchorArr = constraintWidget.anchors;
            ConstraintAnchor constraintAnchor = constraintAnchorArr[2];
            ConstraintAnchor constraintAnchor2 = constraintAnchor.target;
            // This block handles the case where only one of anchors[2] and anchors[3] is
            // connected, or neither is. When both are connected, control drops to the chain and
            // centering code after this block.
            if (constraintAnchor2 == null || constraintAnchorArr[3].target == null) {
                if (constraintAnchor2 != null) {
                    // If the target node cannot be found, nothing is wired and the method returns.
                    DependencyNode target = WidgetRun.getTarget(constraintAnchor);
                    if (target != null) {
                        WidgetRun.connect(dependencyNode3, target, this.widget.anchors[2].getMargin());
                        // End is start plus the resolved height, so the widget hangs from its top
                        // target.
                        WidgetRun.connect(dependencyNode4, dependencyNode3, dependencyNode2.value);
                        ConstraintWidget constraintWidget3 = this.widget;
                        if (constraintWidget3.hasBaseline) {
                            WidgetRun.connect(dependencyNode, dependencyNode3, constraintWidget3.baselineDistance);
                            return;
                        }
                        return;
                    }
                    return;
                }
                ConstraintAnchor constraintAnchor3 = constraintAnchorArr[3];
                if (constraintAnchor3.target != null) {
                    DependencyNode target2 = WidgetRun.getTarget(constraintAnchor3);
                    if (target2 != null) {
                        WidgetRun.connect(dependencyNode4, target2, -this.widget.anchors[3].getMargin());
                        // This is the mirror case: end follows the anchors[3] target minus its
                        // margin, and start sits the height above end.
                        WidgetRun.connect(dependencyNode3, dependencyNode4, -dependencyNode2.value);
                    }
                    ConstraintWidget constraintWidget4 = this.widget;
                    if (constraintWidget4.hasBaseline) {
                        WidgetRun.connect(dependencyNode, dependencyNode3, constraintWidget4.baselineDistance);
                        return;
                    }
                    return;
                }
                ConstraintAnchor constraintAnchor4 = constraintAnchorArr[4];
                if (constraintAnchor4.target != null) {
                    DependencyNode target3 = WidgetRun.getTarget(constraintAnchor4);
                    if (target3 != null) {
                        // With a baseline anchor, the baseline snaps to its target with no offset
                        // and the edges are derived from it. Example: a target at 300,
                        // baselineDistance 12 and height 40 give start 288 and end 328.
                        WidgetRun.connect(dependencyNode, target3, 0);
                        WidgetRun.connect(dependencyNode3, dependencyNode, -this.widget.baselineDistance);
                        WidgetRun.connect(dependencyNode4, dependencyNode3, dependencyNode2.value);
                        return;
                    }
                    return;
                }
                // With no vertical anchor connected, a widget that is not a CompositeNode, has a
                // parent and has no CENTER target is pinned at its vertical offset from the
                // parent's start. In every other case nothing is wired.
                if ((constraintWidget instanceof CompositeNode) || constraintWidget.parent == null || constraintWidget.getAnchor(AnchorSide.CENTER).target != null) {
                    return;
                }
                ConstraintWidget constraintWidget5 = this.widget;
                WidgetRun.connect(dependencyNode3, constraintWidget5.parent.verticalRun.start, constraintWidget5.getVerticalOffset());
                WidgetRun.connect(dependencyNode4, dependencyNode3, dependencyNode2.value);
                ConstraintWidget constraintWidget6 = this.widget;
                if (constraintWidget6.hasBaseline) {
                    WidgetRun.connect(dependencyNode, dependencyNode3, constraintWidget6.baselineDistance);
                    return;
                }
                return;
            }
            // Both anchors are connected here. Inside a vertical chain, only the edge margins are
            // stored and no links are made. Outside a chain, each edge is linked to its target,
            // and both are flagged to delegate to this run.
            if (constraintWidget.isInVerticalChain()) {
                dependencyNode3.margin = this.widget.anchors[2].getMargin();
                // End margins are stored negated because the end edge's offset is measured upward
                // from the bottom target, matching the negated margins used in the connect calls.
                dependencyNode4.margin = -this.widget.anchors[3].getMargin();
            } else {
                DependencyNode target4 = WidgetRun.getTarget(this.widget.anchors[2]);
                if (target4 != null) {
                    WidgetRun.connect(dependencyNode3, target4, this.widget.anchors[2].getMargin());
                }
                DependencyNode target5 = WidgetRun.getTarget(this.widget.anchors[3]);
                if (target5 != null) {
                    WidgetRun.connect(dependencyNode4, target5, -this.widget.anchors[3].getMargin());
                }
                dependencyNode3.delegateToWidgetRun = true;
                dependencyNode4.delegateToWidgetRun = true;
            }
            ConstraintWidget constraintWidget7 = this.widget;
            if (constraintWidget7.hasBaseline) {
                WidgetRun.connect(dependencyNode, dependencyNode3, constraintWidget7.baselineDistance);
                return;
            }
            return;
        }
        // The height is still open and the behaviour is match-constraint, so the dimension is made
        // to wait on another dimension node rather than on this run.
        if (!dependencyNode2.resolved && this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
            ConstraintWidget constraintWidget8 = this.widget;
            int i5 = constraintWidget8.verticalMatchConstraintMode;
            // Mode 2 waits on the parent's height and mode 3 on the source dimension. Any other
            // mode adds no targets at this point.
            if (i5 != 2) {
                // Height follows the width through the dimension ratio
                if (i5 == 3 && !constraintWidget8.isInVerticalChain() && this.widget.verticalMatchMode != 3) {
                    // Each link is written in both directions. The source dimension lists this
                    // dimension as a dependent, this dimension lists the source as a target, and
                    // start and end become dependents of the height.
                    ConstraintWidget constraintWidget9 = this.widget;
                    DependencyNode dependencyNode5 = constraintWidget9.dimensionBehaviorSource.dimension;
                    arrayList.add(dependencyNode5);
                    dependencyNode5.dependencies.add(dependencyNode2);
                    dependencyNode2.delegateToWidgetRun = true;
                    arrayList2.add(dependencyNode3);
                    arrayList2.add(dependencyNode4);
                }
            } else if (constraintWidget8.parent != null) {
                // Height is a percentage of the parent's height
                DependencyNode dependencyNode6 = this.widget.parent.verticalRun.dimension;
                arrayList.add(dependencyNode6);
                dependencyNode6.dependencies.add(dependencyNode2);
                dependencyNode2.delegateToWidgetRun = true;
                arrayList2.add(dependencyNode3);
                arrayList2.add(dependencyNode4);
            }
        } else {
            // In every other case this run becomes a dependent of its own dimension, so update()
            // is triggered once the height resolves.
            dependencyNode2.addDependency(this);
        }
        // Second wiring pass, reached only when the height is not both resolved and fixed. It uses
        // addTarget so the edges follow the dimension node once that node resolves.
        ConstraintWidget constraintWidget10 = this.widget;
        ConstraintAnchor[] constraintAnchorArr2 = constraintWidget10.anchors;
        ConstraintAnchor constraintAnchor5 = constraintAnchorArr2[2];
        ConstraintAnchor constraintAnchor6 = constraintAnchor5.target;
        // Both anchors are connected. In a chain only the margins are set; outside a chain both
        // targets gain this run as a dependent.
        if (constraintAnchor6 != null && constraintAnchorArr2[3].target != null) {
            if (constraintWidget10.isInVerticalChain()) {
                dependencyNode3.margin = this.widget.anchors[2].getMargin();
                dependencyNode4.margin = -this.widget.anchors[3].getMargin();
            } else {
                DependencyNode target6 = WidgetRun.getTarget(this.widget.anchors[2]);
                DependencyNode target7 = WidgetRun.getTarget(this.widget.anchors[3]);
                if (target6 != null) {
                    target6.addDependency(this);
                }
                if (target7 != null) {
                    target7.addDependency(this);
                }
                // CENTER makes update() hand off to updateRunCenter, which places the widget
                // between the two targets.
                this.runType = RunType.CENTER;
            }
            if (this.widget.hasBaseline) {
                addTarget(dependencyNode, dependencyNode3, 1, this.verticalHelper);
            }
        } else {
            if (constraintAnchor6 != null) {
                DependencyNode target8 = WidgetRun.getTarget(constraintAnchor5);
                if (target8 != null) {
                    WidgetRun.connect(dependencyNode3, target8, this.widget.anchors[2].getMargin());
                    // End is registered to follow start with factor 1, using the height node as
                    // its dependency. The bottom-anchored case below uses factor -1 so that start
                    // follows end in the opposite direction.
                    addTarget(dependencyNode4, dependencyNode3, 1, dependencyNode2);
                    if (this.widget.hasBaseline) {
                        addTarget(dependencyNode, dependencyNode3, 1, this.verticalHelper);
                    }
                    // When the ratio is positive and the source run is also match-constraint, this
                    // height is tied to the source dimension in both directions, and this run is
                    // set as the dimension's update delegate.
                    if (this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT && this.widget.verticalDimensionRatio > 0.0f) {
                        WidgetRun widgetRun = this.widget.dimensionBehaviorSource;
                        if (widgetRun.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                            widgetRun.dimension.dependencies.add(dependencyNode2);
                            arrayList.add(this.widget.dimensionBehaviorSource.dimension);
                            dependencyNode2.updateDelegate = this;
                        }
                    }
                }
            } else {
                ConstraintAnchor constraintAnchor7 = constraintAnchorArr2[3];
                if (constraintAnchor7.target != null) {
                    DependencyNode target9 = WidgetRun.getTarget(constraintAnchor7);
                    if (target9 != null) {
                        WidgetRun.connect(dependencyNode4, target9, -this.widget.anchors[3].getMargin());
                        addTarget(dependencyNode3, dependencyNode4, -1, dependencyNode2);
                        if (this.widget.hasBaseline) {
                            addTarget(dependencyNode, dependencyNode3, 1, this.verticalHelper);
                        }
                    }
                } else {
                    ConstraintAnchor constraintAnchor8 = constraintAnchorArr2[4];
                    if (constraintAnchor8.target != null) {
                        DependencyNode target10 = WidgetRun.getTarget(constraintAnchor8);
                        if (target10 != null) {
                            WidgetRun.connect(dependencyNode, target10, 0);
                            // Baseline-anchored case: start follows the baseline upward through
                            // the helper, and end follows start by the height.
                            addTarget(dependencyNode3, dependencyNode, -1, this.verticalHelper);
                            addTarget(dependencyNode4, dependencyNode3, 1, dependencyNode2);
                        }
                    } else if (!(constraintWidget10 instanceof CompositeNode)) {
                        ConstraintWidget constraintWidget11 = constraintWidget10.parent;
                        if (constraintWidget11 != null) {
                            WidgetRun.connect(dependencyNode3, constraintWidget11.verticalRun.start, constraintWidget10.getVerticalOffset());
                            addTarget(dependencyNode4, dependencyNode3, 1, dependencyNode2);
                            if (this.widget.hasBaseline) {
                                addTarget(dependencyNode, dependencyNode3, 1, this.verticalHelper);
                            }
                            if (this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT && this.widget.verticalDimensionRatio > 0.0f) {
                                WidgetRun widgetRun2 = this.widget.dimensionBehaviorSource;
                                if (widgetRun2.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                                    widgetRun2.dimension.dependencies.add(dependencyNode2);
                                    arrayList.add(this.widget.dimensionBehaviorSource.dimension);
                                    dependencyNode2.updateDelegate = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The list checked here is the dimension node's own targets, so anything added to it above
        // counts. The node is marked ready to solve only when nothing gave it a target; otherwise
        // it waits for those targets.
        if (arrayList.size() == 0) {
            dependencyNode2.readyToSolve = true;
        }
    }

    /**
     * Copies start's resolved value into verticalWrapSize, and leaves verticalWrapSize untouched
     * while start is unresolved.
     */
    @Override
    public final void applyWrapSize() {
        DependencyNode dependencyNode = this.start;
        if (dependencyNode.resolved) {
            this.widget.verticalWrapSize = dependencyNode.value;
        }
    }

    /**
     * Full clearing for a new pass: besides clearing all four nodes and the resolved flag, it also
     * detaches this run from its runGroup.
     */
    @Override
    public final void clear() {
        this.runGroup = null;
        this.start.clear();
        this.end.clear();
        this.baseline.clear();
        this.dimension.clear();
        this.resolved = false;
    }

    /**
     * Lighter than clear(). It keeps runGroup and leaves the dimension node's contents alone, only
     * marking it unresolved, and it explicitly sets each edge node unresolved after clearing it.
     */
    public final void reset() {
        this.resolved = false;
        DependencyNode dependencyNode = this.start;
        dependencyNode.clear();
        dependencyNode.resolved = false;
        DependencyNode dependencyNode2 = this.end;
        dependencyNode2.clear();
        dependencyNode2.resolved = false;
        DependencyNode dependencyNode3 = this.baseline;
        dependencyNode3.clear();
        dependencyNode3.resolved = false;
        this.dimension.resolved = false;
    }

    /**
     * A match-constraint height supports wrap computation only in mode 0. Modes 2 (parent
     * percentage), 3 (ratio) and every other non-zero mode return false, while any other behaviour
     * returns true.
     */
    @Override
    public final boolean supportsWrapComputation() {
        if (this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
            return this.widget.verticalMatchConstraintMode == 0;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.debugName;
    }

    /**
     * Called as dependencies resolve. It solves the height first and then places start and end.
     * When its inputs are still unresolved it returns without changes, so a later call can finish
     * the work.
     */
    @Override
    public final void update(Dependency dependency) {
        DependencyNode target;
        int i2;
        int runToTarget;
        DependencyNode dependencyNode = this.end;
        DependencyNode dependencyNode2 = this.start;
        DimensionDependency dependencyNode3 = this.dimension;
        ConstraintWidget constraintWidget = this.widget;
        switch (this.runType) {
            case CENTER:
                // Orientation 1 is vertical. The shared centering code handles both anchors and
                // the bias.
                updateRunCenter(constraintWidget.topAnchor, constraintWidget.bottomAnchor, 1);
                return;
            default:
                // The height is computed here only once the dimension is ready to solve, is still
                // unresolved, and the behaviour is match-constraint.
                if (dependencyNode3.readyToSolve && !dependencyNode3.resolved && this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                    int i6 = constraintWidget.verticalMatchConstraintMode;
                    if (i6 != 2) {
                        if (i6 == 3 && (target = constraintWidget.dimensionBehaviorSource.dimension).resolved) {
                            // The ratio side decides whether the ratio multiplies or divides the width
                            i2 = constraintWidget.verticalDimensionRatioSide;
                            // Example with a source width of 200 and a ratio of 2. Side 0 gives 2
                            // × 200 + 0.5, truncated to 400. Sides -1 and 1 give 200 / 2 + 0.5,
                            // truncated to 100. Any other side resolves to 0. Adding 0.5 before
                            // the int cast rounds non-negative values to the nearest whole number.
                            if (i2 != -1) {
                                if (i2 != 0) {
                                    runToTarget = (i2 != 1 ? 0 : (int) ((target.value / constraintWidget.verticalDimensionRatio) + 0.5f));
                                } else {
                                    runToTarget = (int) ((constraintWidget.verticalDimensionRatio * target.value) + 0.5f);
                                }
                            } else {
                                runToTarget = (int) ((target.value / constraintWidget.verticalDimensionRatio) + 0.5f);
                            }
                            dependencyNode3.resolve(runToTarget);
                        }
                    } else {
                        ConstraintWidget constraintWidget2 = constraintWidget.parent;
                        if (constraintWidget2 != null) {
                            DependencyNode targetNode = constraintWidget2.verticalRun.dimension;
                            if (targetNode.resolved) {
                                // Percentage height example: a percent of 0.25 of a parent height
                                // of 801 gives 200.25 + 0.5, which truncates to 200. Nothing
                                // happens while the parent's height is unresolved.
                                dependencyNode3.resolve((int) ((constraintWidget.verticalMatchPercent * targetNode.value) + 0.5f));
                            }
                        }
                    }
                }
                // Edges are placed only when both are ready to solve. If start, end and height are
                // all already resolved, there is nothing left to do.
                if (dependencyNode2.readyToSolve && dependencyNode.readyToSolve) {
                    if (dependencyNode2.resolved && dependencyNode.resolved && dependencyNode3.resolved) {
                        return;
                    }
                    ArrayList arrayList = dependencyNode2.targets;
                    ArrayList arrayList2 = dependencyNode.targets;
                    // Spread mode outside a chain: the height is whatever space lies between the
                    // two targets. Example: a top target at 100 with margin 8 and a bottom target
                    // at 500 with margin -12 give start 108, end 488 and height 380. Each edge
                    // must have at least one target, because index 0 is read without a size check.
                    if (!dependencyNode3.resolved && this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT && constraintWidget.verticalMatchMode == 0 && !constraintWidget.isInVerticalChain()) {
                        DependencyNode dependencyNode4 = (DependencyNode) arrayList.get(0);
                        DependencyNode dependencyNode5 = (DependencyNode) arrayList2.get(0);
                        int i7 = dependencyNode4.value + dependencyNode2.margin;
                        int i8 = dependencyNode5.value + dependencyNode.margin;
                        dependencyNode2.resolve(i7);
                        dependencyNode.resolve(i8);
                        dependencyNode3.resolve(i8 - i7);
                        return;
                    }
                    if (!dependencyNode3.resolved && this.dimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT && this.matchDirection == 1 && arrayList.size() > 0 && arrayList2.size() > 0) {
                        // Available space, capped by the wrap size
                        int i4 = (((DependencyNode) arrayList2.get(0)).value + dependencyNode.margin) - (((DependencyNode) arrayList.get(0)).value + dependencyNode2.margin);
                        // Example: 300 available with a wrap value of 250 resolves the height to
                        // 250, while 200 available resolves it to 200.
                        int i3 = dependencyNode3.wrapValue;
                        if (i4 < i3) {
                            dependencyNode3.resolve(i4);
                        } else {
                            dependencyNode3.resolve(i3);
                        }
                    }
                    // This block is also reached right after the wrap step above, so a height
                    // resolved there is placed in the same call.
                    if (dependencyNode3.resolved && arrayList.size() > 0 && arrayList2.size() > 0) {
                        DependencyNode dependencyNode6 = (DependencyNode) arrayList.get(0);
                        DependencyNode dependencyNode7 = (DependencyNode) arrayList2.get(0);
                        int i9 = dependencyNode2.margin + dependencyNode6.value;
                        int i10 = dependencyNode.margin + dependencyNode7.value;
                        float f2 = constraintWidget.verticalBias;
                        // Both edges on the same node: center without margins
                        if (dependencyNode6 == dependencyNode7) {
                            i9 = dependencyNode6.value;
                            i10 = dependencyNode7.value;
                            f2 = 0.5f;
                        }
                        // Start is the lower bound plus bias times the free space, rounded.
                        // Example: bounds 100 and 500, height 200 and bias 0.3 give 100 + 60 +
                        // 0.5, truncated to 160, with end at 360.
                        dependencyNode2.resolve((int) ((((i10 - i9) - dependencyNode3.value) * f2) + (i9 + 0.5f)));
                        dependencyNode.resolve(dependencyNode2.value + dependencyNode3.value);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
