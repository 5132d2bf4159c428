/*
 * Append-only buffer; content must be set before the first add. Growth doubles capacity with a
 * floor of 16, so 0 grows to 16 and a full 16 grows to 32.
 */
package unnamed;

/** A growable array: the first size slots of content are in use. */
public abstract class ArrayBase {
    public Object[] content;
    public int size;

    public void add(Object item) {
        if (size == content.length) {
            content = java.util.Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = item;
    }
}
