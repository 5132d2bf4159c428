/*
 * A callback whose only method receives the image as a plain Object.
 */
package unnamed;

/** Receives a downloaded image (a Bitmap) when it is ready. */
public interface BitmapReadyListener {
    void onBitmapReady(Object image);
}
