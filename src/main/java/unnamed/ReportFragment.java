/*
 * Turns lifecycle callbacks into LifecycleEvents delivered to the activity's LifecycleDispatcher.
 * Below API 29 the fragment's own callbacks send them, each right after its super call. From API
 * 29 the fragment stays silent and LifecycleCallbacks sends the events from the activity's pre and
 * post hooks, which keeps the two paths from both reporting. Both paths end in the static
 * dispatch, which ignores activities that are not LifecycleOwners or whose lifecycle is not a
 * LifecycleDispatcher.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

/**
 * A headless fragment that turns its activity's callbacks into lifecycle events of the activity's
 * lifecycle. From API 29 the events come from {@link LifecycleCallbacks} instead.
 */
public class ReportFragment extends Fragment {

    /** Sends the event to the activity's lifecycle when it is a dispatcher. */
    public static void dispatch(Activity activity, LifecycleEvent event) {
        // Both checks are needed. An activity that is not a LifecycleOwner, or one with some other
        // kind of Lifecycle, gets no event and no error. A null activity fails instanceof and is
        // ignored as well.
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleDispatcher) {
                ((LifecycleDispatcher) lifecycle).handleEvent(event);
            }
        }
    }

    private void dispatch(LifecycleEvent event) {
        // This version check is what keeps delivery single on API 29 and later, where
        // LifecycleCallbacks reports the same events. Without it, each event would go out twice
        // whenever those callbacks are registered.
        if (Build.VERSION.SDK_INT < 29) {
            dispatch(getActivity(), event);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ON_CREATE is sent from onActivityCreated, which runs after the activity's onCreate, not
        // from the fragment's own onCreate.
        dispatch(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and resume follow the super call, so they go out after the fragment itself has
        // started or resumed.
        dispatch(LifecycleEvent.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause, stop and destroy also follow the super call here, while the API 29 path sends
        // them from pre hooks, before the activity's own method runs.
        dispatch(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(LifecycleEvent.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(LifecycleEvent.ON_DESTROY);
    }

    /** Activity callbacks (API 29 on) that send the lifecycle events around the activity's own. */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /** Marker the callers check before registering. */
        public static final Object Companion = new Object();

        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            // Post hooks send create, start and resume after the activity's own onCreate, onStart
            // and onResume have finished, so observers see the activity already in that state.
            dispatch(activity, LifecycleEvent.ON_CREATE);
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_START);
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            // Pre hooks send pause, stop and destroy before the activity's own method runs.
            // Teardown events therefore arrive while the activity is still in its earlier state,
            // mirroring the post hooks above.
            dispatch(activity, LifecycleEvent.ON_PAUSE);
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_STOP);
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_DESTROY);
        }

        // The events are sent from the pre/post hooks above; the plain hooks have nothing to add.
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
