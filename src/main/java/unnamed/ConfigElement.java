/*
 * A JobHandle bound to a parent; attach only forwards its cause to cancel.
 */
package unnamed;

/**
 * Job of a scope, child of the parent job; attach cancels it with the given cause.
 */
public class ConfigElement extends JobHandle {
    public ConfigElement(SecondaryConfig parent) {
        super(parent);
    }

    public final void attach(Throwable cause) {
        cancel(cause);
    }
}
