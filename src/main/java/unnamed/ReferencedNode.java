package unnamed;

/**
 * Node that a ClearableReference points at.
 */
public class ReferencedNode {
}
