/*
 * Static helpers; applyTo stores the given shape under SemanticsKeys.SHAPE, which replaces any
 * shape the same receiver had before.
 */
package unnamed;

/** Helpers that publish common semantics properties. */
public final class SemanticsUtils {
    private SemanticsUtils() {
    }

    /** Publishes the shape that a node draws, so accessibility services can outline it. */
    public static void applyTo(SemanticsPropertyReceiver receiver, DispatcherHolder shape) {
        receiver.set(SemanticsKeys.SHAPE, shape);
    }
}
