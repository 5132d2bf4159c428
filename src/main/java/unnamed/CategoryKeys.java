/*
 * Constant holder only; the private constructor keeps it from being instantiated.
 */
package unnamed;

/** Keys of the semantics properties that translation reads. */
public final class CategoryKeys {
    private CategoryKeys() {
    }

    /** The node's text, as a list of strings. */
    public static final SemanticsKey CATEGORIES = new SemanticsKey("Text");
}
