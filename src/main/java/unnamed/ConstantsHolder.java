/*
 * Holds one shared SizeSpec built once, at class load, from 15, 0 and the theme's motion easing.
 */
package unnamed;

public abstract class ConstantsHolder
{
    public static final SizeSpec defaultSpec;

    static {
        final SizeSpec sizeSpec = new SizeSpec(15, 0, ThemeColors.motionEasing);
        defaultSpec = sizeSpec;
    }
}
