/*
 * Deferred update run through invoke(), which returns UnitValue.INSTANCE. A store change is judged
 * by reference and a key change by ValueUtils.areEqual. Saver, value and inputs are always
 * overwritten and never count as a change.
 */
package unnamed;

/**
 * Applies a new saver, store, key, value and inputs to a holder and
 * re-registers it when the store or the key changed.
 */
public final class StateUpdate implements NoArgFunction {

    public final TimeSpanHolder owner;
    public final SettingsStore newState;
    public final String tag;
    public final ValueSaver state;
    public final Object[] values;
    public final Object value;

    /**
     * Argument order differs from field order: trigger2 becomes state, the saver, and replacement2
     * becomes newState, the store.
     */
    public StateUpdate(final TimeSpanHolder listener2, final ValueSaver trigger2, final SettingsStore replacement2, final String anchor2, final Object newValue2, final Object[] values2) {
        super();
        owner = listener2;
        state = trigger2;
        newState = replacement2;
        tag = anchor2;
        value = newValue2;
        values = values2;
    }

    @Override
    public final Object invoke() {
        boolean changed = false;
        TimeSpanHolder listener2 = owner;
        SettingsStore _state = listener2.store;
        SettingsStore replacement2 = newState;
        if (_state != replacement2) {
            listener2.store = replacement2;
            changed = true;
        }

        String anchor2 = listener2.key;
        String tag2 = tag;
        if (!ValueUtils.areEqual(anchor2, tag2)) {
            changed = true;
            listener2.key = tag2;
        }

        listener2.saver = state;
        listener2.value = value;
        listener2.inputs = values;
        TaskHandle task = listener2.task;
        // Re-registration needs both an existing task and a store or key change; with no task,
        // nothing is re-registered even after a change.
        if (task != null && changed) {
            task.unregister();
            // The task field is cleared before register() is called.
            listener2.task = (TaskHandle) null;
            listener2.register();
        }


        return UnitValue.INSTANCE;
    }

}
