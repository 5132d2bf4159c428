package unnamed;

/** Marks the root node of a compose view, which holds the view's key and layout services. */
public interface RootOwnerNode {
}
