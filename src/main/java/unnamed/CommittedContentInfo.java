/*
 * Forwards each accessor to the wrapped InputContentInfo, a platform class from API 25; e returns
 * the wrapped object itself.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Rich content that a keyboard commits (API 25 on): a is its content URI, b asks for read
 * permission, c is its link URI and e the platform object.
 */
public class CommittedContentInfo {
    public final InputContentInfo info;

    public CommittedContentInfo(InputContentInfo info) {
        this.info = info;
    }

    public Uri a() {
        return info.getContentUri();
    }

    public void b() {
        // Asks the platform for read access to the content URI.
        info.requestPermission();
    }

    public Uri c() {
        return info.getLinkUri();
    }

    public Object e() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }
}
