/*
 * Immutable holder of the four groups of theme values, each set once in the constructor;
 * colorScheme is typed Object, so readers must cast it.
 */
package unnamed;

/** The values a theme provides: colors, text styles, shapes and motion. */
public final class ThemeValues {
    public final Object colorScheme;
    public final TextStyles typography;
    public final Shapes shapes;
    public final MotionDefaults motion;

    public ThemeValues(Object colorScheme, TextStyles typography, Shapes shapes, MotionDefaults motion) {
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.shapes = shapes;
        this.motion = motion;
    }
}
