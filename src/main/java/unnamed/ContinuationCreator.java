/*
 * Both create methods throw UnsupportedOperationException by default; a subclass overrides the
 * form that matches its lambda, with or without a receiver.
 */
package unnamed;

/**
 * Continuation that can build a fresh copy of its coroutine for a receiver and a completion.
 * Only suspending lambdas can; the others refuse.
 */
public abstract class ContinuationCreator {
    public Continuation create(Object receiver, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public Continuation create(Continuation completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }
}
