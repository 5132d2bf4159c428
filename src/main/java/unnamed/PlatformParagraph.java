/*
 * Immutable holder of one android.text.Layout built for a single paragraph.
 */
package unnamed;

import android.text.Layout;

/** One paragraph laid out by the platform. */
public final class PlatformParagraph {
    public final Layout layout;

    public PlatformParagraph(Layout layout) {
        this.layout = layout;
    }
}
