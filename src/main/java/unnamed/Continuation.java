package unnamed;

/**
 * Callback of a suspending call: resumeWith receives the value or a ResultWrapper2.Failure.
 */
public interface Continuation extends ResumeCallback {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
