/*
 * Collects the parts of a ContentInfoCompat on API levels before 31 and builds one in its
 * value-holding form.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Builds content info before API 31: b is the clip, c the source, d the flags.
 */
public class ContentInfoBuilderCompatImpl implements ContentInfoBuilderCompat {
    public ClipData b;
    public int c;
    public int d;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void e(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        // Each call makes a new ContentInfoCompat from the fields as they are now, so reassigning
        // a field afterwards leaves earlier results unchanged.
        return new ContentInfoCompat(b, c, d, linkUri, extras);
    }
}
