/*
 * Abstract handler node: a subclass says whether it fires on cancelling and acts on the cause it
 * receives.
 */
package unnamed;

/**
 * Node of a job's handler list that is called with the cause when the job finishes (or starts
 * cancelling, if isOnCancelling).
 */
public abstract class BaseLayout extends CoroutineNode {
    public abstract boolean isOnCancelling();

    public abstract void invoke(Throwable cause);
}
