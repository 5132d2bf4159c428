/*
 * Restricted suspend continuation whose only work on resume is checking the incoming result, which
 * it then returns as its own.
 */
package unnamed;

public final class PassThroughContinuation extends RestrictedSuspendContinuation {

    public PassThroughContinuation(FlowContinuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if obj is a failure result; otherwise the value passes through unchanged.
        ResultHelpers.throwOnFailure(obj);
        return obj;
    }
}
