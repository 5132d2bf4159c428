/*
 * The constructor sizes array a to the given capacity and leaves b at 0.
 */
package unnamed;

/**
 * Read view of an object list: a holds the content, b the count.
 */
public class ReadableObjectList {
    public Object[] a;
    public int b;

    public ReadableObjectList(int capacity) {
        this.a = new Object[capacity];
    }
}
