/*
 * Offers a shared INSTANCE for callers that want the default family.
 */
package unnamed;

/** The default font family: the platform's default typeface. */
public final class DefaultFontFamily implements FontFamily {
    public static final DefaultFontFamily INSTANCE = new DefaultFontFamily();
}
