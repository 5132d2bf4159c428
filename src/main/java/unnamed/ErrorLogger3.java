/*
 * Stateless static helpers: copies of collections into arrays through an ArrayList, an int-to-long
 * color packing, a composition error log line, and two container bodies that invoke their content
 * block.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Helpers for arrays of collections, packed colors and composition errors, and the two composable
 * containers that show a content block.
 */
public final class ErrorLogger3 {
    private ErrorLogger3() {
    }

    public static Object[] toObjectArray(Collection collection) {
        // Copying into an ArrayList first takes one snapshot of the collection, whose size and
        // iteration order decide the array.
        return new ArrayList(collection).toArray();
    }

    public static <T> T[] toTypedArray(Collection collection, T[] array) {
        // If array is large enough it is filled and returned, with null after the last element
        // when it is longer. Otherwise a new array of its runtime type is made.
        return (T[]) new ArrayList(collection).toArray(array);
    }

    public static Object[] copyToArray(Collection collection) {
        return toObjectArray(collection);
    }

    public static Object[] copyToTypedArray(Collection collection, Object[] array) {
        return toTypedArray(collection, array);
    }

    public static Object[] copyOf(Object[] array, int length, Class type) {
        // A length greater than the array pads with null. type must be an array class that can
        // hold the elements, or ArrayStoreException is thrown.
        return Arrays.copyOf(array, length, type);
    }

    /** Packs an ARGB color int into the sRGB long form: the int in the upper 32 bits. */
    public static long colorToLong(int argb) {
        // For example, 0xFF112233 becomes 0xFF11223300000000, and the low 32 bits are always zero.
        return ((long) argb & 0xFFFFFFFFL) << 32;
    }

    /** Boxes a packed color value for saving. */
    public static Object fromPacked(long value) {
        return value;
    }

    /** Logs an exception together with the place in the composition that trace describes. */
    public static void log(Throwable error, Object trace) {
        Log.e("Composition", "Exception in composition at " + trace, error);
    }

    /**
     * Shows the content block of a clickable container. changed holds the composer's change flags
     * of the arguments.
     */
    public static void run(int changed, ContinuationState composer, Function0 onClick, BinaryOperation content,
                           OperationContext modifier, StateHolder shape, DispatcherHolder colors, boolean enabled) {
        // changed & 0xE keeps bits 1 to 3 of the flags, so 0x1F gives 0xE. That value is passed to
        // content along with composer.
        content.invoke(composer, changed & 0xE);
    }

    /** Same as run for a container whose action is a LambdaFunction0. */
    public static void invokeBlock(int changed, ContinuationState composer, LambdaFunction0 onClick, BinaryOperation content,
                                   OperationContext modifier, StateHolder shape, DispatcherHolder colors, boolean enabled) {
        // Uses the same mask and call as run.
        content.invoke(composer, changed & 0xE);
    }
}
