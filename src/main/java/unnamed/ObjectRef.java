/*
 * Holder with one public mutable field.
 */
package unnamed;

/**
 * Mutable cell that lambdas share with the code that created them.
 */
public class ObjectRef {
    public Object element;

    @Override
    public String toString() {
        // Prints the element, or "null" when none is held.
        return String.valueOf(element);
    }
}
