/*
 * Keeps at most one open event outstanding. awaitValue emits an OpenEvent and records it in
 * entered. invalidate emits a CloseEvent only while one is recorded, then clears entered, so the
 * open and close events always come in pairs.
 */
package unnamed;

/**
 * Node that sends an open event to its emitter when entered (awaitValue, a suspending call) and
 * the matching close event when invalidated, e.g. before its emitter is replaced.
 */
public class ValueNode extends ModifierNodeBase {
    public Emitter emitter;
    public OpenEvent entered;

    public Object awaitValue(Continuation continuation) {
        // When an event is already entered or there is no emitter, it returns UnitValue.INSTANCE
        // at once, so a repeated call never sends a second open event.
        if (entered != null || emitter == null) {
            return UnitValue.INSTANCE;
        }
        OpenEvent event = new OpenEvent();
        entered = event;
        return emitter.emit(event, continuation);
    }

    public void invalidate() {
        if (entered != null && emitter != null) {
            emitter.tryEmit(new CloseEvent());
        }
        entered = null;
    }
}
