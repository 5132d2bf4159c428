/*
 * Static helper whose k passes the view and payload to ViewContentCompat.performReceiveContent and
 * returns its result unchanged.
 */
package unnamed;

/** Content insertion into views. */
public final class ReceiveContentHelper {
    private ReceiveContentHelper() {
    }

    /** Offers the content to the view; returns what it did not take (null when it took all). */
    public static ContentInfoCompat k(ContentReceivingEditText view, ContentInfoCompat payload) {
        return ViewContentCompat.performReceiveContent(view, payload);
    }
}
