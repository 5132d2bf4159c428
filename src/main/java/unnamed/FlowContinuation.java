package unnamed;

/**
 * Continuation under the name some callers use.
 */
public interface FlowContinuation extends Continuation {
}
