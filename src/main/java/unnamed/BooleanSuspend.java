/*
 * Finishes a suspended boolean check after the awaited call has resumed it, handing the stored
 * result back to the caller.
 */
package unnamed;

/**
 * Suspending check whose continuation is a BooleanContinuation.
 */
public final class BooleanSuspend {
    private BooleanSuspend() {
    }

    /**
     * Entered again from the continuation after the awaited call resumed it: clears the resume
     * mark and returns the awaited result, or rethrows its failure.
     */
    public static Object suspend(Object target, boolean flag, Object extra, BooleanContinuation continuation) {
        // Masking with Integer.MAX_VALUE clears only the top bit of label and keeps all the lower
        // bits.
        continuation.label &= Integer.MAX_VALUE;
        ResultHelpers.throwOnFailure(continuation.result);
        return continuation.result;
    }
}
