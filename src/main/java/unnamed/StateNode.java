package unnamed;

/**
 * Node of a job's list for one child job; the job waits for it before completing.
 */
public class StateNode extends CoroutineNode {
}
