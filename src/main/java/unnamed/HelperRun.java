/*
 * Puts a helper widget at the smallest start among its children's horizontal runs. apply() makes
 * each child's start node a target of this run's start and must run first, because update() reads
 * only those targets. update() does nothing until every target is resolved, then resolves both
 * start and end to the minimum.
 */
package unnamed;

/**
 * BidiRun of a helper widget (such as a barrier) along one axis: its start edge waits on the start
 * edges of the helper's children and resolves to the smallest of them.
 */
public final class HelperRun extends WidgetRun {
    public HelperRun(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public void apply() {
        if (!(widget instanceof CompositeNode)) return;
        CompositeNode helper = (CompositeNode) widget;
        start.delegateToWidgetRun = true;
        for (int i = 0; i < helper.childCount; i++) {
            DependencyNode childStart = helper.children[i].horizontalRun.start;
            childStart.dependencies.add(start);
            start.targets.add(childStart);
        }
    }

    @Override
    public void update(Dependency dependency) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < start.targets.size(); i++) {
            DependencyNode t = (DependencyNode) start.targets.get(i);
            // One unresolved child stops the whole update; a later update call retries once that
            // child resolves.
            if (!t.resolved) return;
            min = Math.min(min, t.value);
        }
        // With no children, min stays MAX_VALUE and nothing is resolved. With children at 40, 12
        // and 30, start and end both become 12.
        if (min != Integer.MAX_VALUE) {
            start.resolve(min);
            end.resolve(min);
        }
    }

    @Override
    public void applyWrapSize() {
    }

    @Override
    public void clear() {
        runGroup = null;
        start.clear();
    }

    @Override
    public boolean supportsWrapComputation() {
        return false;
    }
}
