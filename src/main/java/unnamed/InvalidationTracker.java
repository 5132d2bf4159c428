/*
 * Holds a public dirty flag and a callback. The flag starts false and is never cleared here, and
 * onInvalidate is fixed at construction.
 */
package unnamed;

/**
 * Remembers that an observed value changed: a ResetHandler sets invalidated and calls onInvalidate.
 */
public class InvalidationTracker {
    public boolean invalidated;
    public final Function0 onInvalidate;

    public InvalidationTracker(Function0 onInvalidate) {
        this.onInvalidate = onInvalidate;
    }
}
