/*
 * One callback, onRemembered, which RememberTracker calls in list order during dispatch.
 */
package unnamed;

/**
 * An object told when it enters the composition.
 */
public interface RememberedItem {
    void onRemembered();
}
