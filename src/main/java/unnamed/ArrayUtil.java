/*
 * Static wrappers over System.arraycopy and Arrays.fill that reorder the arguments. The copy
 * methods throw IndexOutOfBoundsException for any range that falls outside either array.
 */
package unnamed;

import java.util.Arrays;

/**
 * Array copy helpers in the argument orders the collection code uses.
 */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** Copies src[start, end) into dest at destOffset. */
    public static void copyInto(int destOffset, int start, int end, int[] src, int[] dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    /** Copies all of src to the start of dest (the defaults flags select the whole array). */
    public static void copyInts(int destOffset, int start, int defaults, int[] src, int[] dest) {
        // Bit 8 of defaults picks src.length as the end; without it, end equals start and nothing
        // is copied. Example: defaults 8, start 0 and a src of length 5 copy 5 ints.
        int end = (defaults & 8) != 0 ? src.length : start;
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    /** Copies src[start, end) into dest at destOffset. */
    public static void copyLongs(long[] src, long[] dest, int destOffset, int start, int end) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    /** Copies src[start, end) into dest at destOffset; src and dest may be the same array. */
    public static void arraycopy(long[] src, long[] dest, int destOffset, int start, int end) {
        // System.arraycopy copies as if through a temporary array, so overlapping ranges within
        // one array come out right.
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    public static void fillControl(long[] control, long value) {
        // Every slot of control, from first to last, gets value.
        Arrays.fill(control, value);
    }

    public static int lastIndex(long[] array) {
        // Returns -1 for an empty array.
        return array.length - 1;
    }
}
