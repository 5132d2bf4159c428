/*
 * Holds the binding state for a connection to the in-app review service, along with the worker
 * handlers these connections post to. Handlers live in a static map keyed by service name, so
 * instances for the same service share one background HandlerThread. Outstanding
 * TaskCompletionSource objects are kept in pendingTasks under lock. failPendingTasks fails them
 * all with a RemoteException saying the binder has died.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class InAppReviewConnection {
    public final Context context;
    public final PlayCoreLogger connectionCallback;
    public final String serviceName;
    public final Intent intent;
    public final WeakReference clientRef;
    public final ArrayList pendingRequests;
    public final HashSet pendingTasks;
    public final Object lock;
    public final DeathRecipientTask deathRecipient;
    public final AtomicInteger requestCounter;
    public ReviewServiceBinder reviewService;
    public boolean isBound;
    public ReviewServiceConnection serviceConnection;

    /**
     * Static, so it is shared by all instances; ensureHandler reads and writes it only while
     * holding its monitor.
     */
    public static final HashMap handlers;

    public InAppReviewConnection(Context context, PlayCoreLogger connectionCallback, Intent intent) {
        this.context = context;
        this.connectionCallback = connectionCallback;
        this.serviceName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
        this.intent = intent;
        this.pendingRequests = new ArrayList();
        this.pendingTasks = new HashSet();
        this.lock = new Object();
        this.deathRecipient = new DeathRecipientTask(this, (byte)1);
        this.requestCounter = new AtomicInteger(0);
        this.clientRef = new WeakReference<>(null);
    }

    static {
        handlers = new HashMap();
    }

    /**
     * Creates the handler thread lazily on first call, and the map lock ensures that concurrent
     * first calls start only one thread. Priority 10 is Android's background thread priority.
     */
    public final Handler ensureHandler() {
        Handler handler;
        HashMap handlerMap = handlers;
        synchronized (handlerMap) {
            if (!handlers.containsKey(this.serviceName)) {
                String threadName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
                HandlerThread handlerThread = new HandlerThread(threadName, 10);
                handlerThread.start();
                HashMap map = handlers;
                Handler newHandler = new Handler(handlerThread.getLooper());
                // The key written is the same literal as serviceName, so the containsKey check
                // above finds it on later calls.
                map.put("com.google.android.finsky.inappreviewservice.InAppReviewService", newHandler);
            }
            handler = (Handler) handlers.get(this.serviceName);
        }

        return handler;
    }

    /**
     * trySetException leaves tasks that are already complete unchanged. The set is then cleared so
     * a later call does not fail the same tasks again.
     */
    public final void failPendingTasks() {
        synchronized (this.lock) {
            for (Object taskCompletionSource : pendingTasks) {
                ((TaskCompletionSource) taskCompletionSource)
                        .trySetException(
                                new RemoteException(
                                        (new StringBuilder(String.valueOf(serviceName).concat(" : Binder has died."))).toString()
                                )
                        );
            }
            pendingTasks.clear();
        }
    }
}
