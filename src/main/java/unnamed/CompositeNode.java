/*
 * Keeps child widgets in a growable array and, when asked, registers each child with a
 * LinearSystem and then collects the widgets that depend on the children.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CompositeNode extends ConstraintWidget {
    /**
     * Only the first childCount slots are live; the array starts with room for four.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    /**
     * Every child is registered before any dependents are collected, and a child already in
     * system.widgets is not added twice.
     */
    public final void collectChildren(int group, LinearSystem system, ArrayList accumulator) {
        int i;
        for (i = 0; i < childCount; ++i) {
            final ConstraintWidget child = children[i];
            if (!system.widgets.contains(child)) {
                system.widgets.add(child);
            }
        }
        for (i = 0; i < childCount; ++i) {
            ConstraintDependencyUpdater.collectDependents(children[i], group, accumulator, system);
        }
    }

    public void onDetach() {
    }
}
