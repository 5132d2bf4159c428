package unnamed;

/**
 * Keeps the given activity reference and adds no behavior of its own.
 */
public final class ActivityHolder implements ActivityOwner {
    public final androidx.fragment.app.v activity;
    /** Editor of the preferences the holder's clock task writes the shown date and time to. */
    public android.content.SharedPreferences.Editor editor;

    public ActivityHolder(final androidx.fragment.app.v activity) {
        this.activity = activity;
    }
}
