/*
 * Holds no state, and the private constructor keeps it from being created.
 */
package unnamed;

/**
 * Marks the constructor that fills in default arguments.
 */
public final class DefaultMarker {
    private DefaultMarker() {
    }
}
