/*
 * Static helpers that pass a view's content-receiving calls to the platform View methods,
 * converting between ContentInfoCompat and the platform ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentCompat {
    public static String[] receiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfoCompat performReceiveContent(
            View target, ContentInfoCompat payload) {
        ContentInfo platformPayload = payload.wrapped.toContentInfo();
        Objects.requireNonNull(platformPayload);
        ContentInfo result = target.performReceiveContent(platformPayload);
        // Null means the view consumed all the content. Getting back the same instance means
        // nothing was consumed, so the caller's wrapper is reused instead of creating a new one.
        if (result == null) {
            return null;
        }
        return result == platformPayload ? payload : new ContentInfoCompat(new CanvasTransform(result));
    }
}
