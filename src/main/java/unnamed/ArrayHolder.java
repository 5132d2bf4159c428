/*
 * Holds the array as a plain Object, so callers cast to the array type.
 */
package unnamed;

/**
 * Wraps an array of any component type, primitive or not.
 */
public final class ArrayHolder {
    public final Object array;

    public ArrayHolder(Object array) {
        this.array = array;
    }
}
