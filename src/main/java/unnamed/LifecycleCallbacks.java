/*
 * Gets activity callbacks and checks each one against the watched activity, noting when it starts
 * and when it is destroyed. On a pause that qualifies, it reads two fields through ReflectionCache
 * and posts a task to ReflectionCache's handler.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches an activity that is being recreated by relaunch. If the old instance is paused after it
 * was destroyed without having started again, its stop is queued on the main thread so the
 * activity thread does not skip it.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    /** Token of the activity being relaunched; set once the relaunch is under way. */
    public Object currentlyRecreatingToken;
    /**
     * Kept as a number because activity is cleared on destroy, yet a later pause must still be
     * matched to it.
     */
    private final int recreatingHashCode;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public LifecycleCallbacks(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (a == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        // All of these must hold: the destroy was seen, no stop is queued yet, the activity never
        // started again, and the paused activity has the same hash as the watched one.
        if (!destroyed || stopQueued || started || a.hashCode() != recreatingHashCode) {
            return;
        }
        try {
            Object token = ReflectionCache.recordsField.get(a);
            // The token must be the very object stored in currentlyRecreatingToken; until that
            // field is set, nothing is posted.
            if (token == null || token != currentlyRecreatingToken) {
                return;
            }
            Object thread = ReflectionCache.clientRecordsField.get(a);
            // Posted at the front of the queue, so the task runs before other pending main-thread
            // messages.
            ReflectionCache.handler.postAtFrontOfQueue(new BackgroundTask4(thread, token, (byte) 4));
            // Both updates make sure the stop is posted at most once per relaunch.
            stopQueued = true;
            currentlyRecreatingToken = null;
        } catch (Throwable t) {
            // without the hidden fields the stop is left to the framework
        }
    }

    // Only start, pause and destroy matter for the relaunch.
    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
