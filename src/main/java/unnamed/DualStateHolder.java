/*
 * Holds two independent observable values, each created together with the holder.
 */
package unnamed;

public final class DualStateHolder extends StateHolderBase {
    public final ObservableValue primaryState = new ObservableValue();
    public final ObservableValue secondaryState = new ObservableValue();
}
