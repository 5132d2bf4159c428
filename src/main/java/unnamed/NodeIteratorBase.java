/*
 * Gives removal notices two interchangeable names that call each other, so a subclass overriding
 * either one receives calls made through both.
 */
package unnamed;

/**
 * Iterator over ListNodes that the owning map tells about removed nodes, so it can step past
 * them. Subclasses override one of the two names; each forwards to the other.
 */
public abstract class NodeIteratorBase {
    public void nodeRemoved(ListNode node) {
        unlinkNode(node);
    }

    public void unlinkNode(ListNode node) {
        nodeRemoved(node);
    }
}
