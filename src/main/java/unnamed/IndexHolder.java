/*
 * Both public fields start equal; a later write to one leaves the other unchanged.
 */
package unnamed;

/**
 * Holds an index (the group index an operation refers to); a and index are the same value.
 */
public final class IndexHolder {
    public int a;
    public int index;

    public IndexHolder(int index) {
        this.a = this.index = index;
    }
}
