/*
 * Static utilities: lazy values built from a function, and readers for a bounded long system
 * property, the font scale, a color state list attribute and item placement.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import java.lang.reflect.Field;

/**
 * Base of small helper objects, with the lazy-value factories and a few resource and system
 * property readers.
 */
public class LazyFactory {
    /** View.mViewFlags, looked up once by ViewUtilsImpl. */
    public static boolean sViewFlagsFetched;
    public static Field sViewFlagsField;

    /**
     * All the factories return a new LazyValue computed on first read; lazy and create are
     * interchangeable.
     */
    public static LazyValue lazy(Function0 initializer) {
        return new LazyValue(initializer);
    }

    public static LazyValue create(Function0 initializer) {
        return new LazyValue(initializer);
    }

    /** Every mode computes the value once; NONE is meant for values read on one thread. */
    public static LazyValue create(LazyMode mode, Function0 initializer) {
        return new LazyValue(initializer);
    }

    /** The system property as a long within min and max, or defaultValue when it is unset. */
    public static long readLongProperty(long defaultValue, long min, long max, String name) {
        // Delegates to systemProp, which does the parsing and the checks.
        return systemProp(defaultValue, min, max, name);
    }

    public static long systemProp(long defaultValue, long min, long max, String name) {
        String text;
        try {
            // If a security manager forbids the read, the property counts as unset.
            text = System.getProperty(name);
        } catch (SecurityException e) {
            text = null;
        }
        if (text == null) {
            // An unset property gives the default even when it lies outside min..max, because the
            // range check only runs for set values.
            return defaultValue;
        }
        long value;
        try {
            value = Long.parseLong(text);
        } catch (NumberFormatException e) {
            // A set value that is not a whole number, such as "abc" or "1.5", is an error and does
            // not fall back to the default.
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + text + "'");
        }
        // Both bounds are inclusive: with range 1..10, "10" passes and "11" throws.
        if (value < min || value > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + value + "'");
        }
        return value;
    }

    /** Whether the user's font scale is at least 1.3. */
    public static boolean isFontScaleAtLeast1_3(Context context) {
        // A scale of exactly 1.3 counts, as does 1.5; 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /** The color state list at index, following a resource reference when there is one. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        // A resource reference wins and is resolved through the context. With no reference, or one
        // that resolves to null, the attribute's own value is read.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = context.getColorStateList(resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /** Whether the entry is placed, so that it is laid out. */
    public static boolean isVisible(ItemInfo entry) {
        return entry.isPlaced();
    }

    /** The entry's measured offset; lookahead picks the lookahead pass. */
    public static long measureItem(ItemInfo entry, boolean lookahead) {
        return entry.measuredOffset(lookahead);
    }
}
