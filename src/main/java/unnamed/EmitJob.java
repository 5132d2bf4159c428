/*
 * Suspending job for a single emit. The first run calls emitter.emit and returns the suspension
 * marker if the emitter suspends. The resumed run skips the emit, because label is already 1, and
 * goes on to release handle.
 */
package unnamed;

/**
 * Coroutine that emits event from emitter (suspending while the emitter cannot take it) and then
 * releases the completion handle that would otherwise emit it when the job is cancelled.
 */
public final class EmitJob extends ContinuationImpl implements BinaryFunction {
    private final Emitter emitter;
    private final StateEvent event;
    private final Awaitable handle;
    private int label;

    public EmitJob(Emitter emitter, StateEvent event, Awaitable handle, Continuation completion) {
        super(completion);
        this.emitter = emitter;
        this.event = event;
        this.handle = handle;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        // Builds a fresh job for each start, so every invocation has its own label.
        return new EmitJob(emitter, event, handle, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((EmitJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A resumed emit that failed throws here, before the handle is released.
        ResultHelpers.throwOnFailure(result);
        if (label == 0) {
            // Set before emitting, so a resume after suspension never emits the event a second
            // time.
            label = 1;
            Object outcome = emitter.emit(event, this);
            if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        if (handle != null) {
            handle.release();
        }
        return Unit.INSTANCE;
    }
}
