// Stand-in for androidx.activity.OnBackPressedCallback (AndroidX Activity), which no registry serves.
package androidx.activity;

/** Handles the back button while it is enabled. */
public abstract class OnBackPressedCallback {
    private boolean enabled;
    OnBackPressedDispatcher dispatcher;

    public OnBackPressedCallback(boolean enabled) { this.enabled = enabled; }

    public abstract void handleOnBackPressed();

    public final boolean isEnabled() { return enabled; }

    /**
     * This only stores the flag; the library also notifies its dispatcher.
     */
    public final void setEnabled(boolean enabled) { this.enabled = enabled; }

    /** Takes this callback out of its dispatcher. */
    public final void remove() {
        if (dispatcher != null) dispatcher.remove(this);
    }
}
