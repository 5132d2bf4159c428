package unnamed;

/** Node that opens a context menu when a gesture asks for it (a secondary press). */
public interface ContextMenuNode {
    /** Opens the menu at the packed position of the press. */
    void openAt(long position);
}
