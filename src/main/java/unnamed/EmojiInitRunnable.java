/*
 * Calls EmojiSupport's load inside an android.os.Trace section, but only when EmojiSupport reports
 * it is configured; the section is ended both after a normal return and before a thrown Throwable
 * is rethrown.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            int i = TraceConfig.version;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiSupport.isConfigured()) {
                EmojiSupport.getInstance().load();
            }
        } catch (Throwable th) {
            int i = TraceConfig.version;
            Trace.endSection();
            throw th;
        }
        Trace.endSection();
    }
}
