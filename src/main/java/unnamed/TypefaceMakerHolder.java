/*
 * Initialised from TypefaceCompatHolder when this class loads, typed as the base class.
 */
package unnamed;

/**
 * The typeface maker seen as its {@link ViewHelperUtils} role; the same object as
 * TypefaceCompatHolder.impl.
 */
public final class TypefaceMakerHolder {
    public static final ViewHelperUtils a = TypefaceCompatHolder.impl;
}
