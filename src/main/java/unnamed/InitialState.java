/*
 * Singleton marker: DEFAULT is the only instance, so an identity comparison recognises it.
 */
package unnamed;

/**
 * Load state of a list before anything was loaded.
 */
public final class InitialState {
    public static final InitialState DEFAULT = new InitialState();

    private InitialState() {
    }

    @Override
    public String toString() {
        return "InitialState";
    }
}
