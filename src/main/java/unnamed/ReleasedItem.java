/*
 * One callback, onReleased, which RememberTracker calls during its release pass.
 */
package unnamed;

/**
 * An object told when the composition lets it go.
 */
public interface ReleasedItem {
    void onReleased();
}
