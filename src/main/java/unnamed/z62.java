package unnamed;

/**
 * Read view of an object list: a holds the content, b the count.
 */
public class z62 {
    public Object[] a;
    public int b;

    public z62(int capacity) {
        this.a = new Object[capacity];
    }
}
