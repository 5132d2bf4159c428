package unnamed;

/**
 * The typeface maker seen as its {@link ViewHelperUtils} role; the same object as
 * TypefaceCompatHolder.impl.
 */
public final class dl3 {
    public static final ViewHelperUtils a = TypefaceCompatHolder.impl;
}
