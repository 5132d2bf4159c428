/*
 * Dependency node for one dimension of a widget run, horizontal when the run is a HorizontalRun
 * and vertical otherwise. resolve fixes the value once and then notifies every dependent in list
 * order.
 */
package unnamed;

import java.util.ArrayList;

public class DimensionDependency extends DependencyNode {
    public int minSize = 0;

    public DimensionDependency(WidgetRun widgetRun) {
        super(widgetRun);
        if (widgetRun instanceof HorizontalRun) {
            this.dimension = DimensionType.HORIZONTAL_DIMENSION;
        } else {
            this.dimension = DimensionType.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void resolve(int value) {
        // Only the first resolve takes effect. Later calls, even with another value, change
        // nothing and notify no one again.
        if (!this.resolved) {
            this.resolved = true;
            this.value = value;
            ArrayList dependents = this.dependents;
            // The size is read once, so dependents added during notification are not visited in
            // this pass.
            int size = dependents.size();
            int i = 0;
            while (i < size) {
                Dependent dependent = (Dependent) dependents.get(i);
                i++;
                // Each dependent's update is given the dependent itself as its argument.
                dependent.update(dependent);
            }
        }
    }
}
