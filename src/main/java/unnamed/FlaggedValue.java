/*
 * Holds a boolean and an object, both fixed at construction.
 */
package unnamed;

/**
 * A pair of a flag (a) and a value (b).
 */
public class FlaggedValue {
    public final boolean a;
    public final Object b;

    public FlaggedValue(boolean a, Object b) {
        this.a = a;
        this.b = b;
    }
}
