/*
 * Exposes the primary colour role as a shared constant.
 */
package unnamed;

public abstract class ThemeTokens {
    public static final ColorRole PRIMARY_COLOR = ColorRole.Primary;

    static {
        Flags shape = Flags.CornerExtraExtraLarge;
    }
}
