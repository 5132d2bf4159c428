/*
 * Key selector for comparisons: extract hands back the value itself, cast to Comparable.
 */
package unnamed;

/**
 * Selects the key to compare entries by; kind 0 uses the value itself.
 */
public final class Extractor {
    public final int kind;

    public Extractor(int kind) {
        this.kind = kind;
    }

    /**
     * A value that is not Comparable makes this cast throw ClassCastException.
     */
    public Comparable extract(Object value) {
        return (Comparable) value;
    }
}
