/*
 * Constant holder class that cannot be instantiated.
 */
package unnamed;

/**
 * Shared default of locale lists.
 */
public final class LocaleDefaults {
    /** Capacity hint for locale lists; 0 leaves the default. */
    public static final int value = 0;

    private LocaleDefaults() {
    }
}
