/*
 * Holds a shared zero-length long array for use as an empty value.
 */
package unnamed;

public abstract class EmptyLongs
{
    public static final long[] emptyLongs;

    static {
        new LongArrayList(0);
        emptyLongs = new long[0];
    }
}
