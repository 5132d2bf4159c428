/*
 * Dispatches on the kind byte given at construction. Any kind other than 14 throws when invoke is
 * called, not when the object is built.
 */
package unnamed;

/**
 * No-argument action chosen by kind; kind 14 drains a ChangeQueue.
 */
public final class SwitchFunction0 implements Function0 {
    public final Object target;
    public final byte kind;

    public SwitchFunction0(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 14:
                ((ChangeQueue) target).drain();
                // Returns the shared Unit value because the action has no result.
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
