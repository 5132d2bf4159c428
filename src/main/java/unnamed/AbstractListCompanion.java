/*
 * Static bounds check for list element access; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/**
 * Index checks shared by the read-only lists.
 */
public final class AbstractListCompanion {
    private AbstractListCompanion() {
    }

    public static void checkElementIndex(int index, int size) {
        // The valid range is 0 to size-1, so with size 3 index 3 throws, and with size 0 every
        // index throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
