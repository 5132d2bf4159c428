/*
 * Holds one ReferencedNode reference, which clear() drops by setting it to null.
 */
package unnamed;

public final class ClearableReference extends ClearableNode {

    public ReferencedNode reference;

    @Override
    public final void clear() {
        this.reference = null;
    }
}
