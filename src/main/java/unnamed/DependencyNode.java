/*
 * Nodes form a graph in which targets are what a node waits on and dependencies are what it tells.
 * update runs when something changes. Once every target is resolved, it either hands off to the
 * owning run or resolves itself from its single non-dimension target. resolve fixes the value and
 * calls update on each dependent in turn, so resolution spreads through the graph.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One position (an edge, a baseline) or size in the layout dependency graph. It resolves once all
 * its targets are resolved: to its single position target plus its margin, where the margin may
 * itself be a multiple of a dimension (marginFactor × marginDependency).
 */
public class DependencyNode implements Dependent {
    public final WidgetRun run;
    public int value;
    public int margin;
    /** The size that wrap content would give (dimension nodes). */
    public int wrapValue;
    public boolean resolved;
    public boolean readyToSolve;
    /** When set, updates go to the owning run, which places this node itself. */
    public boolean delegateToWidgetRun;
    /** Also told of every update of this node, when set. */
    public Dependency updateDelegate;
    public DimensionType dimension;
    public int marginFactor = 1;
    public DimensionDependency marginDependency;
    /** The nodes this one waits on. */
    public final ArrayList targets = new ArrayList();
    /** The nodes and runs told when this one resolves; dependents is the same list. */
    public final ArrayList dependencies = new ArrayList();
    public final ArrayList dependents = dependencies;

    public DependencyNode(WidgetRun run) {
        this.run = run;
    }

    /** Sets the value once and tells every dependent. */
    public void resolve(int value) {
        // A node resolves once; later calls are ignored until clear().
        if (resolved) return;
        resolved = true;
        this.value = value;
        for (int i = 0; i < dependencies.size(); i++) {
            Dependency d = (Dependency) dependencies.get(i);
            // Each dependent is updated with itself as the argument.
            d.update(d);
        }
    }

    @Override
    public void update(Dependency node) {
        // Any unresolved target stops the update, which then waits for a later call.
        for (int i = 0; i < targets.size(); i++) {
            if (!((DependencyNode) targets.get(i)).resolved) return;
        }
        readyToSolve = true;
        if (updateDelegate != null) updateDelegate.update(this);
        if (delegateToWidgetRun) {
            run.update(this);
            return;
        }
        DependencyNode target = null;
        int count = 0;
        for (int i = 0; i < targets.size(); i++) {
            DependencyNode t = (DependencyNode) targets.get(i);
            // Dimension targets are skipped, so with no other target, or with two or more, nothing
            // resolves here.
            if (t instanceof DimensionDependency) continue;
            target = t;
            count++;
        }
        if (target != null && count == 1 && target.resolved) {
            if (marginDependency != null) {
                if (!marginDependency.resolved) return;
                // Target value 100, factor 2 and margin dimension 8 give margin 16 and
                // resolve(116); until that dimension resolves, the node waits.
                margin = marginFactor * marginDependency.value;
            }
            resolve(target.value + margin);
        }
        // updateDelegate may be told twice: before and after the resolve attempt.
        if (updateDelegate != null) updateDelegate.update(this);
    }

    /** Adds a dependent; one added after this node resolved is told at once. */
    public void addDependency(Dependency dependency) {
        dependencies.add(dependency);
        // A dependent added late is updated at once, so it does not miss the resolve.
        if (resolved) dependency.update(dependency);
    }

    /**
     * margin, marginFactor, marginDependency and updateDelegate are kept.
     */
    public void clear() {
        targets.clear();
        dependencies.clear();
        resolved = false;
        value = 0;
        readyToSolve = false;
        delegateToWidgetRun = false;
    }

    @Override
    public String toString() {
        return run.widget.debugName + ":" + dimension + "(" + (resolved ? value : "unresolved") + ")";
    }
}
