/*
 * A single public slot any code can read or overwrite; toString prints "null" while unset.
 */
package unnamed;

/**
 * A mutable object box, empty (null) at first.
 */
public class EmptyHolder {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
