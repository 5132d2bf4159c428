/*
 * Holds constant semantics keys; the private constructor stops the class from being instantiated.
 */
package unnamed;

/** Semantics keys of text translation. */
public final class TranslationKeys {
    /** Action that receives the translated text of a node (a LabeledAction). */
    public static final SemanticsKey TEXT = new SemanticsKey("SetTextSubstitution");

    private TranslationKeys() {
    }
}
