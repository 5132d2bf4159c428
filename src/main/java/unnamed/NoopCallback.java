/*
 * Shared one-argument callback that accepts a CallbackPayload, ignores it and returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class NoopCallback extends Lambda implements OneArgFunction {
    public static final NoopCallback INSTANCE = new NoopCallback();

    public NoopCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a CallbackPayload fails this cast.
        invoke((CallbackPayload) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(CallbackPayload payload) {
    }
}
