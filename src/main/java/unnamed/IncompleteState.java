/*
 * Read-only view of a node: its validity and its owning ChildList.
 */
package unnamed;

public interface IncompleteState {

    /**
     * Reports whether this node is valid, alongside its owning ChildList.
     */
    boolean isValid();

    ChildList getOwner();
}
