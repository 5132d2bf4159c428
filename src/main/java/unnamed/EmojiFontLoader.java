/*
 * Fetches the emoji font from a font provider away from the calling thread. a stores the callback
 * under lock and queues a TaskRunner on executor e, creating e when none is set. fetchFont
 * performs the provider query. cleanup clears the callback and shuts down only an executor this
 * class created.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads the emoji font from a font provider and reads its metadata (TaskRunner kind 10 does the
 * work on executor e). lock (also named c) guards callback.
 */
public final class EmojiFontLoader extends ListenerSource implements EmojiMetadataLoader {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public final Object c = lock;
    public FontCallback callback;
    public ThreadPoolExecutor e;
    private boolean ownExecutor;

    public EmojiFontLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    /** Starts the load; callback hears the outcome on the loader's thread. */
    @Override
    public void a(FontCallback callback) {
        synchronized (lock) {
            this.callback = callback;
            if (e == null) {
                // At most one thread with an unbounded queue, so loads run one after another; the
                // thread ends after 15 idle seconds.
                e = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), new FontThreadFactory((byte) 1));
                e.allowCoreThreadTimeOut(true);
                ownExecutor = true;
            }
            // Each call queues another task and replaces the callback, so only the latest callback
            // is kept.
            e.execute(new TaskRunner(this, (byte) 10));
        }
    }

    /**
     * The first font the provider returns for the request. Its resultCode tells whether it can be
     * used; a failing query throws.
     */
    public FontInfo fetchFont() throws PackageManager.NameNotFoundException {
        FlaggedValue result = FontProviderQuery.a(context, Collections.singletonList(request));
        // A true flag marks a provider error and aborts the fetch.
        if (result.a) {
            throw new RuntimeException("fetchFonts failed (provider error)");
        }
        List fonts = (List) result.b;
        // The first list entry is the font family for the single request, and only its first font
        // is returned.
        ProviderFontInfo[] family = fonts == null || fonts.isEmpty() ? null : (ProviderFontInfo[]) fonts.get(0);
        if (family == null || family.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return family[0];
    }

    /** Drops the callback once the outcome is delivered, and stops an executor made here. */
    public void cleanup() {
        synchronized (lock) {
            callback = null;
            // An executor supplied from outside is left running; e is cleared so the next call to
            // a builds a new one.
            if (ownExecutor && e != null) {
                e.shutdown();
                e = null;
                ownExecutor = false;
            }
        }
    }
}
