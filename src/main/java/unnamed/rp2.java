package unnamed;

/** Receives a downloaded image (a Bitmap) when it is ready. */
public interface rp2 {
    void onBitmapReady(Object image);
}
