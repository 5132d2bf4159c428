/*
 * Shared key instances; code must use these very objects, because keys match by identity.
 */
package unnamed;

/** The semantics property keys that nodes publish. */
public final class SemanticsKeys {
    public static final SemanticsKey FOCUSED = new SemanticsKey("Focused");
    public static final SemanticsKey SHAPE = new SemanticsKey("Shape");

    private SemanticsKeys() {
    }
}
