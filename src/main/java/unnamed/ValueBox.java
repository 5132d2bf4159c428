/*
 * Immutable holder for one ValueWrapper set at construction.
 */
package unnamed;

public final class ValueBox {
    public final ValueWrapper wrapper;

    public ValueBox(final ValueWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
