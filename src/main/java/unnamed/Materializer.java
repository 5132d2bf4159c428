/*
 * Returns the modifier unchanged after opening and closing an empty group.
 */
package unnamed;

/**
 * Turns a modifier into the one to set on a node, in its own group of the composition. Modifiers
 * here carry no composed parts, so the result is the modifier itself.
 */
public final class Materializer {
    private Materializer() {
    }

    public static StateHolder materialize(ComposerImpl composer, StateHolder modifier) {
        // Opening and closing the group keeps the composition's group structure the same on every
        // call.
        composer.startReplaceGroup(0x48ae8da7);
        composer.endGroup(false);
        return modifier;
    }
}
