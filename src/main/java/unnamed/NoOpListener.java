/*
 * A semantics modifier node whose onEvent ignores every configuration.
 */
package unnamed;

public final class NoOpListener extends ModifierNodeBase implements SemanticsModifierNode {
    @Override
    public final void onEvent(SemanticsConfiguration event) {
    }
}
