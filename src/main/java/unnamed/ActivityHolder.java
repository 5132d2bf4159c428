package unnamed;

/**
 * Keeps the given activity reference and adds no behavior of its own.
 */
public final class ActivityHolder implements ActivityOwner {
    public final androidx.fragment.app.v activity;

    public ActivityHolder(final androidx.fragment.app.v activity) {
        this.activity = activity;
    }
}
