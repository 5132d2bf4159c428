/*
 * Copies a collection's elements into arrays while coping with a size that changes during
 * iteration, and picks at class load the nanosecond clock exposed by the clock field. Both copy
 * methods start from the reported size. They grow the array by about half whenever the iterator
 * still has elements, then trim the result to the number of elements actually read.
 */
package unnamed;

import java.lang.reflect.Array;
import java.security.AccessController;
import java.util.AbstractCollection;
import java.util.Iterator;

public abstract class CollectionArrays {

    /**
     * Caches Object[].class and is filled on first use.
     */
    public static Class objectArrayClass;

    public static final NanoTimeProvider clock;

    public static Object[] toArray(final AbstractCollection abstractCollection) {
        int length = abstractCollection.size();
        Object[] copy = new Object[length];
        int index = 0;
        final Iterator iterator = abstractCollection.iterator();
        do {
            if (index >= length || !iterator.hasNext()) {
                if (iterator.hasNext()) {
                    // Growth rule: the new length is (old / 2 + 1) * 3, so 10 becomes 18. When
                    // that product overflows to a value below the current length, the size is
                    // capped at Integer.MAX_VALUE, or an OutOfMemoryError is thrown if the array
                    // already has that length.
                    length = (copy.length / 2 + 1) * 3;
                    if (length < copy.length) {
                        if (copy.length >= Integer.MAX_VALUE)
                            throw new OutOfMemoryError("required array size too large");
                        length = Integer.MAX_VALUE;
                    }
                    Class c;
                    if ((c = CollectionArrays.objectArrayClass) == null)
                        c = (CollectionArrays.objectArrayClass = Object[].class);
                    copy = ErrorLogger3.copyOf(copy, length, (Class) c);
                    continue;
                } if (index == length) {
                    return copy;
                }
                Class c2;
                if ((c2 = CollectionArrays.objectArrayClass) == null)
                    c2 = (CollectionArrays.objectArrayClass = Object[].class);
                return ErrorLogger3.copyOf(copy, index, (Class) c2);
            } else {
                copy[index++] = iterator.next();
            }
        } while (true);
    }

    /**
     * Uses the same growth and trimming as toArray but keeps the component type of the given
     * array, which is filled in place when it has room for the reported size.
     */
    public static Object[] toArrayTyped(final AbstractCollection collection, final Object[] array) {
        final Class class1 = array.getClass();
        final int size = collection.size();
        Object[] array2;
        if (array.length >= size) {
            array2 = array;
        }
        else {
            array2 = (Object[])Array.newInstance(class1.getComponentType(), size);
        }
        final Iterator iterator = collection.iterator();
        int index = 0;
        do {
            if (index >= size || !iterator.hasNext()) {
                if (iterator.hasNext()) {
                    final int n = (array2.length / 2 + 1) * 3;
                    int length;
                    if ((length = n) < array2.length) {
                        if (array2.length >= Integer.MAX_VALUE) {
                            throw new OutOfMemoryError("required array size too large");
                        }
                        length = Integer.MAX_VALUE;
                    }
                    array2 = (Object[])ErrorLogger3.copyOf(array2, length, class1);
                }
                else {
                    if (index == size) {
                        return array2;
                    }
                // Reached only when fewer elements than the reported size came. If the caller's
                // array was used, a null is written right after the last element and later slots
                // are left untouched.
                if (array2 == array)
                {
                    array[index] = null;
                    return array;
                }
                else return (Object[])ErrorLogger3.copyOf(array2, index, class1);
                }
            }
            else {
                array2[index++] = iterator.next();
            }
        } while (true);
    }

    static {
        // A provider class named by the privileged lookup is created by reflection. Any failure
        // prints a warning and falls through with no provider.
        NanoTimeProvider provider = null;
        try {
            final String property = (String) AccessController.doPrivileged(new ContextClassLoaderAction((byte)5));
            if (property != null) {
                provider = (NanoTimeProvider) Class.forName(property).newInstance();
            }
        }
        catch (Exception systemProperty_nanotime_provider) {
            System.err.println("WARNING: unable to load the system-property-defined nanotime provider; switching to the default");
            systemProperty_nanotime_provider.printStackTrace();
        }
        // Falls back to SystemNanoTimeProvider, and if even its construction throws, to
        // DefaultNanoTimeProvider, so clock always ends up assigned.
        if (provider == null) {
            try {
                provider = new SystemNanoTimeProvider();
            }
            catch (Throwable t) {
                // not available here; the default provider is used below
            }
        }
        clock = provider == null ? new DefaultNanoTimeProvider() : provider;
    }
}
