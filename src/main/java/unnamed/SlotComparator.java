/*
 * Decides whether two child items, one from each of two lists read from a shared starting offset,
 * count as equivalent. It holds the host, the modifier chain and a strict flag along with the two
 * lists.
 */
package unnamed;

public final class SlotComparator {
    public final LayoutHost host;
    public ModifierNodeBase chain;
    public int offset;
    public ObjectList leftList;
    public ObjectList rightList;
    public boolean strict;

    public SlotComparator(LayoutHost host, ModifierNodeBase chain, int offset, ObjectList leftList, ObjectList rightList, boolean strict) {
        this.host = host;
        this.chain = chain;
        this.offset = offset;
        this.leftList = leftList;
        this.rightList = rightList;
        this.strict = strict;
    }

    /**
     * Both indices are relative to offset. Items count as equivalent when they are the same value
     * or have the same runtime class, so two different instances of one class always match.
     */
    public final boolean isEquivalentAt(int i, int j) {
        ObjectList objectlist = this.leftList;
        ChildItem childitem = (ChildItem) objectlist.elements[offset + i];
        ChildItem childitem1 = (ChildItem) rightList.elements[offset + j];
        return ValueUtils.isSameValue(childitem, childitem1) || childitem.getClass() == childitem1.getClass();
    }
}
