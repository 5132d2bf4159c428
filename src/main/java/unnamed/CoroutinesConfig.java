package unnamed;

/**
 * TODO
 */
public final class CoroutinesConfig {
    private CoroutinesConfig() {
    }
}
