/*
 * Subclasses supply the per-kind setters and build, and the shared applyInsetTypes turns the
 * per-type array into calls on those setters. The no-argument constructor starts from insets made
 * from null, so the fallback reads in applyInsetTypes go through that source.
 */
package unnamed;

/**
 * Builds window insets from a start value: subclasses set the per-kind insets on a platform
 * builder. mInsets holds insets given per type (indexed by type bit position); applyInsetTypes
 * turns them into the per-kind settings before a build.
 */
public abstract class WindowInsetsCompatImpl {
    /** The insets the builder started from. */
    public final ModuleLoader source;
    /**
     * Stays null until per-type values are stored. Index 0 is read as status bars, 1 as navigation
     * bars, 4 as system gestures, 5 as mandatory gestures and 6 as tappable elements, so the array
     * needs at least 7 entries.
     */
    public InsetsValue[] mInsets;

    public WindowInsetsCompatImpl() {
        this(new WindowInsetsCompat(null));
    }

    public WindowInsetsCompatImpl(ModuleLoader source) {
        this.source = source;
    }

    public abstract ModuleLoader build();

    public abstract void setSystemGestureInsets(InsetsValue insets);

    public abstract void setSystemWindowInsets(InsetsValue insets);

    public abstract void setStableInsets(InsetsValue insets);

    public abstract void setMandatorySystemGestureInsets(InsetsValue insets);

    public abstract void setTappableElementInsets(InsetsValue insets);

    /**
     * System window insets become the larger of the status and navigation bar insets (each taken
     * from the start value when not given); the gesture and tappable insets are set only when given.
     */
    public void applyInsetTypes() {
        InsetsValue[] insets = mInsets;
        // With no per-type values, none of the setters is called.
        if (insets == null) {
            return;
        }
        // Types 1 and 2 are the bit values of positions 0 and 1 (1 << 0 and 1 << 1), matching the
        // array indexes used here.
        RectInsets status = insets[0] != null ? insets[0] : source.impl.getInsets(1);
        RectInsets navigation = insets[1] != null ? insets[1] : source.impl.getInsets(2);
        setSystemWindowInsets(InsetsValue.b(status, navigation));
        if (insets[4] != null) setSystemGestureInsets(insets[4]);
        if (insets[5] != null) setMandatorySystemGestureInsets(insets[5]);
        if (insets[6] != null) setTappableElementInsets(insets[6]);
    }
}
