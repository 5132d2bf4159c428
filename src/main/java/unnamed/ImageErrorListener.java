/*
 * Adds no behaviour: owner, its own done flag, the two other flags and the kind go to
 * DownloadFailureListener unchanged.
 */
package unnamed;

/**
 * Failed image request (0 background, 1 logo, 2 top header) of the login screen or the admin
 * settings: the DownloadFailureListener's onResult.
 */
public final class ImageErrorListener extends DownloadFailureListener {
    public ImageErrorListener(Object owner, boolean[] done, boolean[] otherA, boolean[] otherB, byte kind) {
        super(owner, done, otherA, otherB, kind);
    }
}
