/*
 * Each constructor sets kind and fills one of owner, inner or builder, and each method works only
 * in the role whose field it reads. openConnection needs a TlsSocketConfig owner, translate a draw
 * context in inner, the builder methods a kind-5 instance, and onFinished a SettingsHelper owner.
 * Calling a method outside its role ends in a cast error, a null field or, for openConnection,
 * plain platform defaults.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * One type in several roles, chosen by how it is made:
 * <ul>
 * <li>(socket config, 27) - the HTTP stack of the request queue: opens connections, https ones
 * with the configured TLS socket factory (owner; null: the platform default);</li>
 * <li>(accessibility node provider, 1) - wrapper of a view's node provider (inner);</li>
 * <li>(draw context) - the transform of a draw scope: translate moves its canvas;</li>
 * <li>(platform content info) / (clip, source) - content passed to a view from API 31 on, and the
 * builder of such content;</li>
 * <li>(admin sign-in helper, 4) - told how creating the app's Firebase user ended, after the
 * password sign-in of the admin settings failed.</li>
 * </ul>
 */
public final class CanvasTransform implements ContentInfoBuilderCompat, TaskOutcomeCallback {
    public final byte kind;
    public final Object owner;
    /** The wrapped object: node provider, draw context or platform content info. */
    public final Object inner;
    public Object b;
    private final ContentInfo.Builder builder;
    private boolean signUpFailed;

    public CanvasTransform(Object owner, byte kind) {
        this.kind = kind;
        // Kind 1 keeps its argument as the wrapped provider in inner; every other kind keeps it as
        // owner.
        this.owner = kind == 1 ? null : owner;
        this.inner = kind == 1 ? owner : null;
        this.builder = null;
    }

    public CanvasTransform(MailEventNode drawContext) {
        this.kind = 2;
        this.owner = null;
        this.inner = drawContext;
        this.builder = null;
    }

    public CanvasTransform(ContentInfo info) {
        this.kind = 3;
        this.owner = null;
        this.inner = info;
        this.builder = null;
    }

    public CanvasTransform(ClipData clip, int source) {
        this.kind = 5;
        this.owner = null;
        this.inner = null;
        this.builder = new ContentInfo.Builder(clip, source);
    }

    /** HTTP stack role: a connection to url, using the configured TLS socket factory for https. */
    public HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // URL.openConnection does not connect yet, so a socket factory set here is in place before
        // the first connect.
        if (connection instanceof HttpsURLConnection && owner instanceof TlsSocketConfig
                && ((TlsSocketConfig) owner).socketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(((TlsSocketConfig) owner).socketFactory);
        }
        return connection;
    }

    /** Draw context role: moves the origin of the context's canvas. */
    public void translate(float dx, float dy) {
        ((MailEventNode) inner).getCanvas().translate(dx, dy);
    }

    /**
     * Kind 3 only: in a builder instance inner is null, so this returns null.
     */
    public ContentInfo toContentInfo() {
        return (ContentInfo) inner;
    }

    @Override
    public void e(Uri linkUri) {
        // Builder calls need a kind-5 instance, because builder is null in every other kind.
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    /** Sign-up role: index 0 when the user was created, any other (with the exception) when not. */
    @Override
    public void onUpdate(int index, Object result) {
        // onUpdate must come before onFinished, which reads this flag; with no onUpdate call,
        // signUpFailed stays false and onFinished treats the sign-up as a success.
        signUpFailed = index != 0;
    }

    /** Sign-up role: a created user goes on as a successful sign-in; a failure shows an error toast. */
    @Override
    public void onFinished() {
        // owner must be a SettingsHelper whose target is an Activity; runOnUiThread runs the
        // failure work on the main thread, at once when already on it.
        SettingsHelper helper = (SettingsHelper) owner;
        if (signUpFailed) {
            ((android.app.Activity) helper.target).runOnUiThread(new ActionRunnable2(this, (byte) 2));
        } else {
            helper.onComplete(true);
        }
    }

    @Override
    public ContentInfoCompat build() {
        // Each call builds a new platform ContentInfo from the builder's current state and wraps
        // it in a new kind-3 instance for ContentInfoCompat.
        return new ContentInfoCompat(new CanvasTransform(builder.build()));
    }
}
