/*
 * Adds no behavior: both constructors pass straight to InterceptingContinuation, and the
 * one-argument form leaves the context to that superclass.
 */
package unnamed;

/**
 * Continuation of a suspending function that carries its own context and can be intercepted.
 */
public abstract class ContinuationImpl extends InterceptingContinuation {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }

    public ContinuationImpl(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
