package unnamed;

/**
 * Ignores every event; onEvent has no effect.
 */
public final class NoOpListener extends ModifierNodeBase implements ly2 {
    @Override
    public final void onEvent(pz2 event) {
    }
}
