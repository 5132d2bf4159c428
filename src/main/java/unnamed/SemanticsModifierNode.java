/*
 * Lets a node add semantics to a configuration. onEvent forwards to applySemantics, so a node that
 * overrides only applySemantics is also reached through onEvent.
 */
package unnamed;

/**
 * Node that contributes to a semantics configuration. By default it adds nothing; onEvent is the
 * same call under the name listener nodes override.
 */
public interface SemanticsModifierNode {
    default void applySemantics(SemanticsConfiguration config) {
    }

    default void onEvent(SemanticsConfiguration config) {
        applySemantics(config);
    }
}
