/*
 * Resuming runs each frame's invokeSuspend. When a frame finishes, its outcome goes straight into
 * the next BaseContinuation inside one loop, so long chains do not deepen the call stack.
 * Exceptions become failure results instead of escaping.
 */
package unnamed;

import java.io.Serializable;

/**
 * Continuation of a compiled suspending function. resumeWith runs invokeSuspend and, when the
 * function finishes instead of suspending, resumes the completion with its result; the chain of
 * completions is walked in a loop rather than by recursion.
 */
public abstract class BaseContinuation extends ContinuationCreator implements Continuation, Serializable {
    private final Continuation completion;

    public BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    public final Continuation getCompletion() {
        return completion;
    }

    public abstract Object invokeSuspend(Object result);

    /** Called when this frame has finished, so that an interceptor can drop its wrapper. */
    public void releaseIntercepted() {
    }

    @Override
    public void resumeWith(Object result) {
        BaseContinuation current = this;
        Object param = result;
        // Each pass handles one frame; current and param move up the chain until a frame suspends
        // or a completion that is not a BaseContinuation is reached.
        while (true) {
            Continuation next = current.completion;
            if (next == null) {
                // A frame without a completion has nowhere to pass its result.
                throw new IllegalStateException("Trying to resume continuation without completion");
            }
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                // Suspension ends the walk; the frame is resumed again later with the awaited
                // value.
                if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                // Any Throwable, including Errors, becomes a failure value for the next frame.
                outcome = ResultHelpers.createFailure(e);
            }
            // Runs only for frames that finished, never for one that suspended.
            current.releaseIntercepted();
            if (next instanceof BaseContinuation) {
                current = (BaseContinuation) next;
                param = outcome;
            } else {
                // The loop stops at the first completion that is not a compiled frame and hands it
                // the last outcome.
                next.resumeWith(outcome);
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
