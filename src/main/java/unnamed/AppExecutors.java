/*
 * The synchronized getInstance creates a single instance on its first call. background has one
 * thread, so submitted tasks run one at a time, in the order they were submitted.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The app's shared executors; executors.background runs work off the main thread. */
public final class AppExecutors {
    private static AppExecutors instance;
    public final AppExecutors executors = this;
    public final Executor background = Executors.newSingleThreadExecutor();

    public static synchronized AppExecutors getInstance() {
        if (instance == null) instance = new AppExecutors();
        return instance;
    }
}
