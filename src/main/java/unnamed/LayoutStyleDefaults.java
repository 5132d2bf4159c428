/*
 * Exposes one int constant, DEFAULT, which is set in the static initializer.
 */
package unnamed;

public abstract class LayoutStyleDefaults
{
    /**
     * Always 0. The locals in the static block are never used beyond being read.
     */
    public static final int DEFAULT;

    static {
        // Because DEFAULT is assigned here and not at its declaration, it is not a compile-time
        // constant, so reading it runs this static block.
        DEFAULT = 0;
        // Reading these fields makes sure their classes are initialized.
        int spacing = Spacing.DEFAULT;
        CornerSpec corner = CornerDefaults.DEFAULT_CORNER;
        int direction = Direction.DEFAULT;
        int gravity = Gravity.DEFAULT;
        int margins = Margins.DEFAULT;
    }
}
