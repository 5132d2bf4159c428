/*
 * Resumable frame for RouteResolver.resolve that keeps the value it was resumed with and a state
 * label.
 */
package unnamed;

public final class RouteResolveContinuation extends InterceptingContinuation {
    int label;
    Object result;
    final RouteResolver this$0;

    public RouteResolveContinuation(RouteResolver obj, Continuation continuation) {
        super(continuation);
        this.this$0 = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its low bits, then re-enters resolve with this
        // object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(null, null, this);
    }
}
