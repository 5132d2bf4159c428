/*
 * Receives the outcome of a suspending call, together with the context it runs in.
 */
package unnamed;

/**
 * Callback of a suspending call: resumeWith receives the value or a CallResult.Failure.
 */
public interface Continuation extends ResumeCallback {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
