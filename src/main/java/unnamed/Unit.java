/*
 * Equality is by type: equals accepts any Unit subclass, and hashCode is a constant 0 to match.
 * toString always gives the same text.
 */
package unnamed;

/**
 * The value of functions that return nothing. Every Unit object is equal to every other, so the
 * alias classes with their own INSTANCE compare equal too.
 */
public class Unit {
    public static final Unit INSTANCE = new Unit();

    protected Unit() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Unit;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
