/*
 * Offers one shared zero-length int array, created once at class initialization.
 */
package unnamed;

public abstract class EmptyIntArrays {

    public static final int[] EMPTY;

    static {
        new IntValues(0);
        EMPTY = new int[0];
    }
}
