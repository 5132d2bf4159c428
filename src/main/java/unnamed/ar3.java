package unnamed;

/** Content insertion into views. */
public final class ar3 {
    private ar3() {
    }

    /** Offers the content to the view; returns what it did not take (null when it took all). */
    public static ContentInfoCompat k(og view, ContentInfoCompat payload) {
        return ViewContentCompat.performReceiveContent(view, payload);
    }
}
