/*
 * Constant for the default gap between items.
 */
package unnamed;

/**
 * Default spacing between laid-out items: none (0).
 */
public final class Spacing {
    public static final int DEFAULT = 0;
}
