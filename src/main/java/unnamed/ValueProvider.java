/*
 * Single-method source: getValue returns the current value as an Object.
 */
package unnamed;

/**
 * Gives a value.
 */
public interface ValueProvider {
    Object getValue();
}
