package unnamed;

/**
 * Job that waits for its children before it completes: a child-completion node asks it to wait
 * for the next child, or to finalize its state and complete.
 */
public abstract class ContinuationOwner {
    /** The next child node after node in the job's list headed by head, or null at the head. */
    public static StateNode nextNode(StateNode node, CoroutineNode head) {
        Object next = ((CoroutineNode) (Object) node).getNext();
        while (next instanceof CoroutineNode && next != node && next != head) {
            if (next instanceof StateNode) {
                return (StateNode) next;
            }
            next = ((CoroutineNode) next).getNext();
        }
        return null;
    }

    /** Starts waiting for child; false when that child has already finished. */
    public abstract boolean tryWaitFor(ContinuationState state, StateNode child, Object proposedUpdate);

    /** The state that the job finishes with. */
    public abstract Object finalizeState(ContinuationState state, Object proposedUpdate);

    /** Resumes whoever waits for the job with its final state. */
    public abstract void afterCompletion(Object state);
}
