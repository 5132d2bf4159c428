/*
 * Holds one shared key instance. Elements are matched to keys by identity, so callers must use
 * this exact object; "Job" is only its printed form.
 */
package unnamed;

/**
 * Keys of context elements: SECONDARY_CONFIG finds the job of a coroutine.
 */
public final class ContextKeys {
    public static final CoroutineKey SECONDARY_CONFIG = new CoroutineKey() {
        @Override
        public String toString() {
            return "Job";
        }
    };

    private ContextKeys() {
    }
}
