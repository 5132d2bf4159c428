/*
 * Holds the composer while the scope is in the composition. invalidate only raises the composer's
 * flag, and it does nothing once c has cleared composer.
 */
package unnamed;

/**
 * Recompose scope of a restartable group: block (also updateBlock, or d in RecomposeScopeImpl) is what recomposes
 * the group, called with the composer and the changed flags. e is the token of the composition
 * that last ran it, f the states it read, g the derived states it depends on.
 */
public class ScopeUpdateRecord {
    public ComposerImpl composer;
    public BinaryOperation block;
    public BinaryOperation updateBlock;
    public BinaryOperation d;
    public int e;
    public Object f;
    public ScopeSlotMap g;

    public ScopeUpdateRecord(ComposerImpl composer) {
        this.composer = composer;
    }

    /** The recompose block, whichever name it was stored under. */
    public BinaryOperation recomposeBlock() {
        // Tries d first, then block, then updateBlock, and returns null when none of them is set.
        return d != null ? d : block != null ? block : updateBlock;
    }

    /** Asks the composer to run this scope again. */
    public void invalidate() {
        if (composer != null) {
            composer.invalidated = true;
        }
    }

    /** Leaves the composition: the scope no longer recomposes. */
    public void c() {
        // Clearing composer turns later invalidate calls into no-ops. f and g are dropped so the
        // states read by the scope are no longer held.
        composer = null;
        f = null;
        g = null;
    }
}
