/*
 * Measures by passing all four arguments unchanged to the observe method of its own
 * ObservableValue.
 */
package unnamed;

public final class CustomMeasurer extends ConstraintDependencyUpdater {
    public final ObservableValue delegate = new ObservableValue();

    public final void measure(ListWriter listWriter, NodeScope nodeScope, RequestQueue requestQueue, NodeCallback nodeCallback) {
        this.delegate.observe(listWriter, nodeScope, requestQueue, nodeCallback);
    }
}
