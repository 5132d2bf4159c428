package unnamed;

/**
 * TODO
 */
public final class ContextKeys {
    private ContextKeys() {
    }
}
