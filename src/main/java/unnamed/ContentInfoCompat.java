/*
 * Immutable holder of received content in one of two forms: a platform wrapper, or the five values
 * held directly. Each constructor fills one form and blanks the other, and the values-form
 * constructor always sets wrapped to null.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Content passed to a view (pasted, dropped or committed by the keyboard). From API 31 it wraps
 * the platform ContentInfo (wrapped); before, it holds the values itself.
 */
public final class ContentInfoCompat {
    public final CanvasTransform wrapped;
    public final ClipData clip;
    public final int source;
    public final int flags;
    public final Uri linkUri;
    public final Bundle extras;

    /**
     * Wrapper form: every direct field is left null or zero.
     */
    public ContentInfoCompat(CanvasTransform wrapped) {
        this.wrapped = wrapped;
        this.clip = null;
        this.source = 0;
        this.flags = 0;
        this.linkUri = null;
        this.extras = null;
    }

    public ContentInfoCompat(ClipData clip, int source, int flags, Uri linkUri, Bundle extras) {
        this.wrapped = null;
        this.clip = clip;
        this.source = source;
        this.flags = flags;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}
