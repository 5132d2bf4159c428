/*
 * Forwards every applier call to c. Index-taking calls made at nesting 0 have their indices
 * shifted by a; the others pass through unchanged. nesting follows startGroup/endGroup pairs, and
 * neither c nor a is set by the constructor.
 */
package unnamed;

/**
 * Applier that passes edits on to c, shifting the indices of the top level (nesting 0) by a.
 */
public final class OffsetApplier implements ListWriter {
    public ListWriter c;
    public int a;
    /**
     * Seeded by the constructor, so a nonzero start turns shifting off until endGroup brings it
     * back to 0.
     */
    public int nesting;

    public OffsetApplier(int nesting) {
        this.nesting = nesting;
    }

    private int shift(int index) {
        // With a = 3 at nesting 0, removeNodes(2, 1) becomes c.removeNodes(5, 1); after one
        // startGroup, 2 passes through.
        return nesting == 0 ? index + a : index;
    }

    @Override
    public void startGroup() {
        // Counts before forwarding, so calls made inside this group go unshifted.
        nesting++;
        c.startGroup();
    }

    @Override
    public void endGroup() {
        nesting--;
        c.endGroup();
    }

    @Override
    public void insertNode(Object node) {
        c.insertNode(node);
    }

    @Override
    public void moveNodes(int from, int to, int count) {
        // Both ends move by the same offset, so the distance between them is kept.
        c.moveNodes(shift(from), shift(to), count);
    }

    @Override
    public void removeNodes(int index, int count) {
        c.removeNodes(shift(index), count);
    }

    @Override
    public void setModifier(Object value, BinaryOperation block) {
        c.setModifier(value, block);
    }

    @Override
    public void updateKeyedNode(int index, Object node) {
        c.updateKeyedNode(shift(index), node);
    }

    @Override
    public void updateNodeAt(int index, Object node) {
        c.updateNodeAt(shift(index), node);
    }

    @Override
    public Object getRoot() {
        return c.getRoot();
    }
}
