/*
 * A lambda can change element, and its creator reads the result afterwards, because captured
 * locals must be effectively final.
 */
package unnamed;

/**
 * Mutable boolean cell that lambdas share with the code that created them.
 */
public final class BooleanHolder {
    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
