/*
 * tags is static; an entry goes away once its view key is no longer strongly reachable.
 */
package unnamed;

import java.util.WeakHashMap;

/**
 * Values kept per view without holding the view alive (the view-compat helpers' animator map).
 */
public final class ViewTags {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewTags() {
    }
}
