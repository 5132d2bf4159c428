/*
 * Holds the default outer margin constant, zero.
 */
package unnamed;

/**
 * Default outer margin: none (0).
 */
public final class Margins {
    public static final int DEFAULT = 0;
}
