/*
 * Base for holders whose value subclasses store, with a loading state that starts false and empty
 * attach and detach hooks.
 */
package unnamed;

public abstract class StatefulHolder {

    public final ObservableState loading;

    public abstract Object getValue();

    public abstract void setValue(Object value);

    public StatefulHolder() {
        this.loading = StateFactory.stateOf(Boolean.FALSE);
    }

    public void onAttach(StateTransition stateEvent) {
    }

    public void onDetach() {
    }
}
