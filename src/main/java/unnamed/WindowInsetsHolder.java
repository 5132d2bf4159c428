/*
 * Holds three ObservableData channels for one window. update publishes only the general insets and
 * leaves the animation source and target untouched, so those must be set separately.
 */
package unnamed;

/**
 * Observable window insets of one window: the latest insets, and the IME insets where a running
 * insets animation starts (animationSource) and ends (animationTarget).
 */
public final class WindowInsetsHolder {
    /** Whether the holder's views consume the insets so that children do not see them. */
    public final boolean consumes;
    public final ObservableData insets = new ObservableData();
    public final ObservableData animationSource = new ObservableData();
    public final ObservableData animationTarget = new ObservableData();

    public WindowInsetsHolder(boolean consumes) {
        this.consumes = consumes;
    }

    /** Publishes new insets to the holder's observers. */
    public static void update(WindowInsetsHolder holder, ModuleLoader insets) {
        holder.insets.setValue(insets);
    }
}
