/*
 * Default emitting logic for event sources. emit calls tryEmit and throws when the event is not
 * taken. A continuation whose label carries the sign bit marks a return from an earlier
 * suspension.
 */
package unnamed;

/**
 * Source of interaction events that collectors observe. Emitters that keep a buffer override
 * emitValue and tryEmit; emit is the general entry, which suspends when the event cannot be taken
 * at once.
 */
public interface Emitter {
    default Object emitValue(StateEvent event, SuspendContinuation continuation) {
        return emit(event, continuation);
    }

    /** Emits without suspending; false when the event could not be taken. */
    default boolean tryEmit(StateEvent event) {
        // Without an override no event is taken, so emit throws for every event.
        return false;
    }

    default Object emit(Object event, Continuation continuation) {
        // The sign bit of label flags a resumed call; it is cleared so the continuation can be
        // reused, and a failure stored in its result is rethrown.
        if (continuation instanceof EmitContinuation && (((EmitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            // Resumed after a suspended emit: the event has been taken.
            EmitContinuation resumed = (EmitContinuation) continuation;
            resumed.label &= Integer.MAX_VALUE;
            ResultHelpers.throwOnFailure(resumed.result);
            return Unit.INSTANCE;
        }
        if (!tryEmit((StateEvent) event)) {
            throw new IllegalStateException("Event could not be emitted: " + event);
        }
        return Unit.INSTANCE;
    }
}
