/*
 * Builder contract: set the link URI and extras, then build the content info.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a ContentInfoCompat: e sets the link URI.
 */
public interface ContentInfoBuilderCompat {
    void e(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
