/*
 * contentLambda calls its first argument with the composer and flags when it is a BinaryOperation,
 * and otherwise does nothing. Both paths return UnitValue.INSTANCE. launch runs the block
 * synchronously on the calling thread, with a completion whose context is the scope's.
 */
package unnamed;

/**
 * Shared lambdas of the composition code: contentLambda renders its first argument as composable
 * content (a BinaryOperation of composer and flags); launch starts a coroutine body at once in a
 * scope.
 */
public final class SharedFunctions {
    public static final Function3 contentLambda = (content, composer, changed) -> {
        if (content instanceof BinaryOperation) {
            ((BinaryOperation) content).invoke(composer, changed);
        }
        return UnitValue.INSTANCE;
    };

    private SharedFunctions() {
    }

    /** Runs block(scope, completion) now; a failure it ends with is thrown from the completion. */
    public static Continuation launch(CoroutineScope scope, Object context, Object start, BinaryFunction block, int defaults) {
        Continuation completion = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return scope.getCoroutineContext();
            }

            @Override
            public void resumeWith(Object result) {
                // A successful result is discarded; only a failure has an effect.
                ResultHelpers.throwOnFailure(result);
            }
        };
        // An exception thrown directly by the block propagates to the caller of launch.
        block.invoke(scope, completion);
        return completion;
    }
}
