/*
 * Contract for adding and removing LayoutInfoListener callbacks on picture-in-picture mode
 * changes.
 */
package unnamed;

public interface PipModeListenerRegistry {
    void addOnPictureInPictureModeChangedListener(LayoutInfoListener listener);

    void removeOnPictureInPictureModeChangedListener(LayoutInfoListener listener);
}
