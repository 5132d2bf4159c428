/*
 * Single untyped callback, so implementations must know the value's runtime type.
 */
package unnamed;

/**
 * Accepts one value (a new window layout, configuration, mode or result).
 */
public interface LayoutInfoListener {
    void accept(Object value);
}
