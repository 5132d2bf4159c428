/*
 * A singleton with a private constructor; INSTANCE is its only object.
 */
package unnamed;

/** Receiver of a column's content; the column adds nothing to it. */
public final class LayoutScope {
    public static final LayoutScope INSTANCE = new LayoutScope();

    private LayoutScope() {
    }
}
