/*
 * Callback interface; its argument is the focused node whose bounds changed.
 */
package unnamed;

/** Node that is told when a focused node below it changes its bounds. */
public interface NodeContract {
    void onFocusedBoundsChanged(ModifierNodeBase focusedNode);
}
