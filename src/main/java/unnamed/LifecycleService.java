/*
 * Android service that reports its own lifecycle events to a FrameScheduler, whose queue serves as
 * the Lifecycle. Each callback posts before calling the superclass, and onDestroy posts ON_STOP
 * before ON_DESTROY.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleOwner {
    private final FrameScheduler dispatcher = new FrameScheduler(this);

    @Override
    public Lifecycle getLifecycle() {
        return dispatcher.queue;
    }

    @Override
    public void onCreate() {
        dispatcher.post(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }


    @Override
    @DeprecatedApi
    public void onStart(Intent intent, int startId) {
        dispatcher.post(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Posts ON_START just as onStart does, then returns null, so no binder is offered.
        dispatcher.post(LifecycleEvent.ON_START);
        return null;
    }

    @Override
    public void onDestroy() {
        dispatcher.post(LifecycleEvent.ON_STOP);
        dispatcher.post(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }
}
