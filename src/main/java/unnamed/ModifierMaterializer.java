/*
 * Stateless; materialize is the only operation.
 */
package unnamed;

/** Turns a modifier into the combined form a layout node takes. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    /** The modifier itself when combined already, else the modifier followed by nothing. */
    public static UiModifier materialize(ComposeRecorder composer, StateHolder modifier) {
        // An existing UiModifier passes through unchanged, so it is never wrapped twice. Any other
        // element e becomes UiModifier(e, EmptyModifier.INSTANCE).
        return modifier instanceof UiModifier ? (UiModifier) modifier : new UiModifier(modifier, EmptyModifier.INSTANCE);
    }
}
