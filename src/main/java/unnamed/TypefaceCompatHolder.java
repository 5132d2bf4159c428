/*
 * Creates one TypefaceFactory when the class loads and shares it through a static field.
 */
package unnamed;

/**
 * The typeface maker of the process.
 */
public final class TypefaceCompatHolder {
    public static final TypefaceFactory impl = new TypefaceFactory();
}
