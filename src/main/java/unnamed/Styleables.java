/*
 * Static arrays sized to the slot counts that style readers index into. Every element stays 0, so
 * every lookup through them reports its attribute as absent.
 */
package unnamed;

/**
 * Attribute arrays of library styles. The app's resources define none of their attributes, so the
 * slots are 0 and read as absent. materialCalendar: 11 slots (2 to 10 are day and year styles);
 * VARIANT: constraints layout and the four region bounds of a constraint variant.
 */
public final class Styleables {
    public static final int[] materialCalendar = new int[11];
    public static final int[] VARIANT = new int[5];
}
