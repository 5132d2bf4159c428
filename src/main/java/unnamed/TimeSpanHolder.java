/*
 * Holds a value and registers a lazy provider for it in a SettingsStore under key; register must
 * run after store, key and value are set, and it keeps the returned handle in task so the
 * registration can later be undone.
 */
package unnamed;

/**
 * A value saved in a state registry (store) under key: register hands the registry a provider of
 * the value, task is the registration, removed when store or key change.
 */
public final class TimeSpanHolder {
    public SettingsStore store;
    public String key;
    public ValueSaver saver;
    public Object value;
    public Object[] inputs;
    public TaskHandle task;

    public TimeSpanHolder(SettingsStore store, String key, ValueSaver saver, Object value, Object[] inputs) {
        this.store = store;
        this.key = key;
        this.saver = saver;
        this.value = value;
        this.inputs = inputs;
    }

    public void register() {
        SettingsStore registry = store;
        // With no store there is nothing to register, and task keeps whatever it held before.
        if (registry == null) {
            return;
        }
        // A null value skips the isValid check.
        if (value != null && !registry.isValid(value)) {
            throw new IllegalArgumentException(value + " cannot be saved using the current SaveableStateRegistry.");
        }
        // The lambda reads the field each time it is called, so the store gets the current value
        // rather than the one at registration.
        Object entry = registry.newRequest(key, () -> value);
        // A result that is not a TaskHandle leaves task null.
        task = entry instanceof TaskHandle ? (TaskHandle) entry : null;
    }
}
