/*
 * Constant holder only; callers compare directions against DEFAULT.
 */
package unnamed;

/**
 * Default layout direction: 0, left to right.
 */
public final class Direction {
    public static final int DEFAULT = 0;
}
