package unnamed;

/**
 * Node that contributes to a semantics configuration. By default it adds nothing; onEvent is the
 * same call under the name listener nodes override.
 */
public interface ly2 {
    default void applySemantics(pz2 config) {
    }

    default void onEvent(pz2 config) {
        applySemantics(config);
    }
}
