/*
 * Acts as the billing client, with a store present only while a static purchase list is set.
 * startSetup moves to state 2 when that list is non-null and to state 0 otherwise, then posts the
 * result. Every later call checks isReady (state 2) and answers with a fixed BillingResults value.
 * Callbacks are always delivered through mainHandler on the main looper. Writes to state go
 * through lock, while the volatile field lets readers skip it. Outcomes are built by BillingLogs
 * and written to the Android log.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.internal.play_billing.zzil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The billing client: the connection to the Play Store's billing service. The Play Store is not
 * reached from this app's builds, so the setup finishes with "billing unavailable" and every call
 * answers as an unconnected client does: no purchases, no products, "service disconnected".
 * Only a test may give the client a store (setStoreForTest), which then answers with the
 * purchases the test gave.
 * <p>State: 0 disconnected, 1 connecting, 2 connected, 3 closed. setupListener and
 * serviceListener are this connection, which passes their calls on to the setup listener given
 * to startSetup; eventLogger is this connection too.
 */
public class BillingConnection extends BillingClientCore {
    /**
     * Static and volatile, so a list set from a test thread is seen by every connection; null
     * means no store, and then startSetup never connects.
     */
    private static volatile List<Purchase> storePurchases;
    public final Object lock = new Object();
    public final Context context;
    public final BillingOptions options;
    public final BroadcastManager updateListener;
    /**
     * All three roles point at this instance, so their calls land in onBillingSetupFinished,
     * onServiceDisconnected and log here.
     */
    public final BillingConnection setupListener = this, serviceListener = this, eventLogger = this;
    public final String appVersion;
    public final long sdkVersion = System.currentTimeMillis();
    public Object extraParams;
    /**
     * Volatile so isReady and getState see the latest value without taking lock; writers still
     * hold lock, so state and service change together in applyResponseCode.
     */
    public volatile int state;
    public zzam service;
    public int inAppLevel;
    public boolean subsSupported, subsExtendedSupported;
    /**
     * Bound to the main looper, so every posted callback runs on the UI thread; getWorkerHandler
     * hands out this same handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    private Observer2 observer;

    public BillingConnection(BillingOptions options, Context context, BillingManager manager, ClientBuilder builder) {
        this.options = options;
        // The application context is kept when there is one, so the connection does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // manager may be null, as the three-argument constructor passes it, and is wrapped all the
        // same.
        this.updateListener = new BroadcastManager(manager);
        this.appVersion = "store-less";
    }

    public BillingConnection(BillingOptions options, Context context, ClientBuilder builder) {
        this(options, context, null, builder);
    }

    /** Gives the client a store that answers with these purchases (tests only); null takes it away. */
    public static void setStoreForTest(List<Purchase> purchases) {
        storePurchases = purchases;
    }

    public boolean isReady() {
        return state == 2;
    }

    public int getState() {
        return state;
    }

    public void setConnectionState(int newState) {
        synchronized (lock) {
            state = newState;
        }
    }

    /** Connects; the listener is told the result on the main thread. */
    public void startSetup(Observer2 listener) {
        // The listener is stored first; onBillingSetupFinished and onServiceDisconnected read it
        // later and do nothing while it is null.
        observer = listener;
        BillingResult result;
        // Only null is checked, so an empty test list still counts as a store and connects.
        if (storePurchases != null) {
            setConnectionState(2);
            result = BillingResults.OK;
        } else {
            setConnectionState(0);
            result = BillingResults.UNSUPPORTED;
            // Only the unavailable path logs an outcome at setup.
            reportOutcome(6, result, zzie.REASON_UNSPECIFIED);
        }
        // The result is posted rather than delivered inline, so the listener hears back on a later
        // main-thread turn even when startSetup runs on the main thread.
        mainHandler.post(new DispatchRunnable(result, new ListenerHolder(this), (byte) 18));
    }

    /** The setup listener's call: the result goes to the listener given to startSetup. */
    public void onBillingSetupFinished(BillingResult result) {
        if (observer != null) {
            observer.onUpdate(result);
        }
    }

    /** The service listener's call: the listener given to startSetup is told the service is gone. */
    public void onServiceDisconnected() {
        if (observer != null) {
            observer.onComplete();
        }
    }

    public void endConnection() {
        // The state becomes 3 at once; the disconnect task is posted and runs later on the main
        // thread.
        setConnectionState(3);
        mainHandler.post(new TaskRunner2(new ServiceDisconnectTask(this), (byte) 5));
    }

    public PurchasesResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        // When connected, only these two feature names are supported; any other name, including
        // null, gives -2.
        return "subscriptions".equals(feature) || "subscriptionsUpdate".equals(feature) ? BillingResults.OK : BillingResults.FEATURE_NOT_SUPPORTED;
    }

    /** A purchase screen needs the store: the purchase update says billing is unavailable. */
    public PurchasesResult launchBillingFlow(Activity activity, FlowParams params) {
        // Even a connected client opens no purchase screen: code 3 when connected, -1 otherwise.
        // The same result is returned, logged and posted.
        BillingResult result = isReady() ? BillingResults.UNSUPPORTED : BillingResults.SERVICE_DISCONNECTED;
        reportOutcome(2, result, zzie.REASON_UNSPECIFIED);
        mainHandler.post(new DispatchRunnable(result, this, (byte) 14));
        return result;
    }

    public void acknowledgePurchase(AcknowledgeParams params, BillingOptions listener) {
        // The result is computed on the calling thread and captured, so a later state change does
        // not alter what the listener hears.
        PurchasesResult result = isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
        mainHandler.post(() -> listener.onAcknowledged(result));
    }

    /** The product details: none are offered (nothing is sold without the store). */
    public void queryProductDetailsAsync(InventoryParams params, InventoryCallback callback) {
        PurchasesResult result = isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
        mainHandler.post(() -> {
            // fail runs only for a non-zero code, and onInventory then receives the empty list on
            // every path.
            if (result.responseCode != 0) {
                callback.fail(result);
            }
            callback.onInventory(zzbt.zzk());
        });
    }

    /** The purchases the store knows, for the purchases half of an inventory query (worker thread). */
    public void queryPurchases(InventoryCallback callback) {
        // Read once into a local, so a concurrent setStoreForTest(null) cannot change the list
        // between the check and the copy.
        List<Purchase> purchases = storePurchases;
        // OK needs both a connection and a store list; if either is missing, the result is -1.
        PurchasesResult result = isReady() && purchases != null ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
        // The list is copied before it is wrapped, so later changes to the test's list do not
        // reach the callback.
        List items = result.responseCode == 0 ? zzbt.zzj(new ArrayList<>(purchases)) : zzbt.zzk();
        mainHandler.post(() -> {
            if (result.responseCode != 0) {
                callback.fail(result);
            }
            callback.onInventory(items);
        });
    }

    public Handler getWorkerHandler() {
        return mainHandler;
    }

    /**
     * Synchronized so two threads cannot both create a pool; the four-thread pool is made on the
     * first call and reused after that.
     */
    public synchronized ExecutorService getExecutorService() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(4, new BillingThreadFactory(this));
        }
        return executor;
    }

    /**
     * Runs the task on the executor; when it has not finished after nearly the timeout, it is
     * cancelled and onTimeout runs on the handler. Null when the task could not be started.
     */
    public static Future executeWithTimeout(Callable task, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future future = executor.submit(task);
            // The timeout fires at 95 percent of timeoutMs, truncated: 30000 gives 28500 ms and
            // 1001 gives 950 ms, so it runs just before the caller's deadline.
            handler.postDelayed(new DispatchRunnable(onTimeout, future, (byte) 15), (long) (timeoutMs * 0.95));
            return future;
        } catch (Exception e) {
            Log.w("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    public static void applyInAppLevel(BillingConnection connection, int level) {
        connection.inAppLevel = level;
    }

    /** The outcome of the support check: connected for 0, otherwise disconnected without a service. */
    public static void applyResponseCode(BillingConnection connection, int responseCode) {
        synchronized (connection.lock) {
            // Only code 0 connects; any other code clears the service under the same lock, so
            // state and service stay consistent.
            if (responseCode == 0) {
                connection.state = 2;
            } else {
                connection.state = 0;
                connection.service = null;
            }
        }
    }

    public void notifyResult(int requestId, PurchasesResult result, zzie reason) {
        reportOutcomeFor(requestId, result, reason);
    }

    /**
     * reportOutcomeFor and reportOutcome build the same payload; the int goes in the same argument
     * position.
     */
    public void reportOutcomeFor(int requestId, PurchasesResult result, zzie reason) {
        log(BillingLogs.createEventPayload(reason, requestId, result, null, zzil.BROADCAST_ACTION_UNSPECIFIED));
    }

    public void reportOutcome(int type, PurchasesResult result, zzie reason) {
        log(BillingLogs.createEventPayload(reason, type, result, null, zzil.BROADCAST_ACTION_UNSPECIFIED));
    }

    public void sendEvent(int type, PurchasesResult result, zzie reason) {
        reportOutcome(type, result, reason);
    }

    public void logFailure(int type, int clientState, zzie reason) {
        // Builds a code-6 result whose message carries the state, for example state 1 gives
        // "client state 1".
        reportOutcome(type, new BillingResult(6, "client state " + clientState), reason);
    }

    public void logEvent(zzib event) {
        log(event);
    }

    /** The billing log: written to the Android log (the library would send it to Google). */
    public void log(Object event) {
        // A null event is skipped; anything else is logged at verbose level through
        // String.valueOf.
        if (event != null) {
            Log.v("BillingLogger", String.valueOf(event));
        }
    }
}
