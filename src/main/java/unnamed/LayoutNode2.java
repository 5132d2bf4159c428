package unnamed;

public interface LayoutNode2 {

    /**
     * Reports whether this node is valid, alongside its owning ChildList.
     */
    boolean isValid();

    ChildList getOwner();
}
