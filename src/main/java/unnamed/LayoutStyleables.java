/*
 * One shared array of 23 int slots, indexes 0 to 22, each zero as created.
 */
package unnamed;

/**
 * Attribute arrays of constraint layout helpers. The app's resources define none of these
 * attributes, so the slots are 0 and read as absent. Index 0 is the referenced ids; 6 and 22 are
 * the visibility and elevation switches.
 */
public final class LayoutStyleables {
    public static final int[] CONSTRAINT_LAYOUT = new int[23];
}
