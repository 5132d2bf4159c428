/*
 * Stores a painter, name, spring config, timestamp and flags so that a later two-argument call
 * reruns SpringAnimator.animate with the composer it receives.
 */
package unnamed;

public final class ObserverInvoker implements BinaryFunction {
    public final String name;
    public final PainterHolder painter;
    public final SpringConfig spec;
    public final long timestamp;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerRef composer = (ComposerRef) obj;
        ((Integer) obj2).intValue();
        // The lowest flag bit is set before the flags are normalized.
        SpringAnimator.animate(this.painter, this.name, this.spec, this.timestamp, composer, CoroutineIntrinsics.normalizeFlags(this.flags | 1));
        return UnitResult.INSTANCE;
    }

    public ObserverInvoker(PainterHolder owner, String name, SpringConfig type, long timestamp, int flags) {
        this.painter = owner;
        this.name = name;
        this.spec = type;
        this.timestamp = timestamp;
        this.flags = flags;
    }
}
