/*
 * A holder of SemanticsKey constants that cannot be instantiated; it defines only the
 * request-focus action key.
 */
package unnamed;

/** Keys of the semantics actions nodes publish. */
public final class ActionKeys {
    private ActionKeys() {
    }

    public static final SemanticsKey REQUEST_FOCUS = new SemanticsKey("RequestFocus");
}
