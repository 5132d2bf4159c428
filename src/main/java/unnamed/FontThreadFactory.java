/*
 * Creates the threads that load fonts or emoji metadata. The name depends on kind, and each thread
 * lowers its own priority before running the task.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the background threads that load fonts: kind 0 names them "fonts-androidx", any other
 * kind "emojiCompat"; they run at background priority.
 */
public final class FontThreadFactory implements ThreadFactory {
    public final byte kind;

    public FontThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(() -> {
            // setThreadPriority acts on the calling thread, so it must run inside the new thread,
            // before the task, rather than in newThread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, kind == 0 ? "fonts-androidx" : "emojiCompat");
    }
}
