/*
 * Packs a deferred action into one Runnable: a constructor stores a kind code and two operands,
 * and run() switches on the kind, casting first and second to the types that branch expects.
 * Depending on the kind it logs an error, shows a toast, forwards a result to a callback or
 * billing listener, or cancels a slow task. Kinds 0 through 5 act only while the activity is not
 * finishing, so running them after the screen closes does nothing. A kind with no case of its own
 * falls to the billing-setup branch.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.material.behavior.SwipeDismissBehavior;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.Toggle;

import java.util.List;
import java.util.concurrent.Future;

// Runs one of several deferred actions; kind selects which one.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value without a case, including every negative byte, runs
     * the default branch.
     */
    public final byte kind;
    /**
     * The roles of first and second depend on the kind; a wrong pairing fails with
     * ClassCastException when run() casts them.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Stores the operands swapped relative to the three-argument constructor: obj becomes second
     * and obj2 becomes first; the boolean only selects this overload and is not kept.
     */
    public DispatchRunnable(Object obj, Object obj2, byte b, boolean z) {
        this.kind = b;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public final void run() {
        boolean z;
        String str;
        StringBuilder sb;
        switch (this.kind) {
            case 0:
                MeetingClickListener meetingClickListener = (MeetingClickListener) this.first;
                ExchangeNextMeetingsTask exchangeNextMeetingsTask = meetingClickListener.task;
                // The isNotFinishing check keeps the logger away from an activity being torn down;
                // the exception in second is logged with a fixed prefix.
                if (exchangeNextMeetingsTask.activity.isNotFinishing()) {
                    sb = new StringBuilder("exp at 28256: ");
                    ErrorLogger2.logException((Exception) this.second, sb, exchangeNextMeetingsTask.activity, 1);
                    return;
                } else {
                    return;
                }
            case 1:
                // Kinds 1 to 3 differ only in the message prefix passed to the logger.
                ActivityPresenter activityPresenter = ((AttendeeInfoClickListener) this.first).presenter;
                if (activityPresenter.activity.isNotFinishing()) {
                    sb = new StringBuilder("exp at 24196: ");
                    ErrorLogger2.logException((Exception) this.second, sb, activityPresenter.activity, 1);
                    return;
                } else {
                    return;
                }
            case 2:
                ActivityPresenter activityPresenter2 = ((AttendeeInfoClickListener) this.first).presenter;
                if (activityPresenter2.activity.isNotFinishing()) {
                    sb = new StringBuilder("exp at 24868: ");
                    ErrorLogger2.logException((Exception) this.second, sb, activityPresenter2.activity, 1);
                    return;
                } else {
                    return;
                }
            case 3:
                ActivityPresenter activityPresenter3 = ((AttendeeInfoClickListener) this.first).presenter;
                if (activityPresenter3.activity.isNotFinishing()) {
                    sb = new StringBuilder("exp at 25160: ");
                    ErrorLogger2.logException((Exception) this.second, sb, activityPresenter3.activity, 1);
                    return;
                } else {
                    return;
                }
            case 4:
                ActivityPresenter activityPresenter4 = (ActivityPresenter) this.first;
                MainActivity mainActivity = activityPresenter4.activity;
                if (mainActivity.isNotFinishing()) {
                    // The duration argument 1 is Toast.LENGTH_LONG; the text appends the
                    // exception's toString().
                    Toast.makeText(mainActivity, "exchange service exception " + ((RuntimeException) this.second).toString(), 1).show();
                    return;
                } else {
                    return;
                }
            case 5:
                RoomBookingTask roomBookingTask = (RoomBookingTask) this.first;
                MainActivity mainActivity2 = roomBookingTask.activity;
                if (mainActivity2.isNotFinishing()) {
                    sb = new StringBuilder("Timertask: exception: ");
                    // Unlike kinds 0 to 3, this passes 0 as the logger's last argument.
                    ErrorLogger2.logException((Exception) this.second, sb, mainActivity2, 0);
                    return;
                } else {
                    return;
                }
            case 6:
                LoadTask loadTask = (LoadTask) this.first;
                Object obj = this.second;
                // The cancelled flag is read once, so the loader gets exactly one of the cancelled
                // or complete callbacks, and status becomes FINISHED only after that callback
                // returns.
                boolean isDone = loadTask.cancelled.get();
                AsyncTaskLoader loader = loadTask.loader;
                if (isDone) {
                    loader.dispatchOnCancelled(loadTask, obj);
                } else {
                    loader.dispatchOnLoadComplete(loadTask, obj);
                }
                loadTask.status = TaskStatus.FINISHED;
                return;
            case 7:
                ((BillingCallback) this.second).accept(this.first);
                return;
            case 8:
                ((TaskDispatcher) this.first).dispatch((TaskResult) this.second);
                return;
            case 9:
                androidx.fragment.app.g container = (androidx.fragment.app.g) this.first;
                // Removes the same object from both b and c of the container.
                container.b.remove((androidx.fragment.app.c0) this.second);
                container.c.remove((androidx.fragment.app.c0) this.second);
                return;
            case 10:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.first;
                ViewDragHelper viewDragHelper = swipeDismissBehavior.a;
                // While f() returns true the runnable posts itself for the next animation frame,
                // so it repeats each frame until f() returns false or the helper is null.
                if (viewDragHelper != null && viewDragHelper.f()) {
                    ((View) this.second).postOnAnimation(this);
                    return;
                }
                return;
            case 11:
                IntentHolder intentHolder = (IntentHolder) this.second;
                intentHolder.listener.onIntent((Intent) this.first);
                return;
            case 12:
                ServiceHolder serviceHolder = (ServiceHolder) this.second;
                ServiceArgs serviceArgs = (ServiceArgs) this.first;
                ServiceConnector serviceConnector = serviceHolder.connector;
                // Kinds 12 and 13 forward the same three values but read them from different
                // holder and argument types.
                serviceConnector.connect(serviceArgs.payload, (String) serviceArgs.name, serviceArgs.code);
                return;
            case 13:
                ServiceHolderAlt serviceHolderAlt = (ServiceHolderAlt) this.second;
                ServiceArgsAlt serviceArgsAlt = (ServiceArgsAlt) this.first;
                ServiceConnector serviceConnector2 = serviceHolderAlt.connector;
                serviceConnector2.connect(serviceArgsAlt.payload, (String) serviceArgsAlt.name, serviceArgsAlt.code);
                return;
            case 14:
                BillingConnection billingConnection = (BillingConnection) this.second;
                BillingResult billingResult = (BillingResult) this.first;
                BillingManager billingManager = (BillingManager) billingConnection.updateListener.billingManager;
                str = "BillingClient";
                BroadcastManager broadcastManager = billingConnection.updateListener;
                // With no billingManager set, the result is dropped and only a message is logged.
                if (billingManager != null) {
                    ((BillingManager) broadcastManager.billingManager).handlePurchasesResult(billingResult, null);
                    return;
                } else {
                    zzc.zzn(str, "No valid listener is set in BroadcastManager");
                    return;
                }

            case 15:
                Future future = (Future) this.second;
                // Acts as a timeout watchdog: a future already done or cancelled is left alone;
                // otherwise it is cancelled with interruption, a message is logged and the
                // fallback runnable in first runs if present.
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                Runnable runnable = (Runnable) this.first;
                future.cancel(true);
                zzc.zzn("BillingClient", "Async task is taking too long, cancel it!");
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 16:
                BillingConnection billingConnection2 = (BillingConnection) this.second;
                InventoryCallback inventoryCallback = (InventoryCallback) this.first;
                // Reports the timeout with event code 7, then stores an empty list in results[0]
                // and marks doneFlags[0].
                billingConnection2.sendEvent(7, BillingLogs.defaultResult, zzie.EXECUTE_ASYNC_TIMEOUT);
                zzbt emptyList = zzbt.zzk();
                zzbt.zzk();
                inventoryCallback.doneFlags[0] = true;
                List[] listArr = inventoryCallback.results;
                listArr[0] = emptyList;
                Log.d("iabLib6", "queryProductDetailsAsync");
                Log.d("iabLib6", "\n\n *** billingResult: " + BillingLogs.defaultResult);
                z = Toggle.sideLoadEnabled;
                // The callback fires only if ready[0] is already set; otherwise the empty result
                // just stays in results[0].
                if (inventoryCallback.ready[0]) {
                    inventoryCallback.callback.onResult(inventoryCallback.tag, inventoryCallback.keys[0], inventoryCallback.indexes[0], listArr[0]);
                    return;
                }
                return;
            case 17:
                BillingConnection billingConnection3 = (BillingConnection) this.second;
                // Same timeout reporting as kind 16 but with event code 9, and the empty list goes
                // straight to onInventory.
                billingConnection3.sendEvent(9, BillingLogs.defaultResult, zzie.EXECUTE_ASYNC_TIMEOUT);
                ((InventoryCallback) this.first).onInventory(zzbt.zzk());
                return;
            default:
                ListenerHolder listenerHolder = (ListenerHolder) this.second;
                BillingResult billingResult2 = (BillingResult) this.first;
                // Any Throwable from onBillingSetupFinished is caught and logged, so a failing
                // listener cannot propagate out of run().
                try {
                    ((BillingConnection) listenerHolder.connection).setupListener.onBillingSetupFinished(billingResult2);
                    return;
                } catch (Throwable throwable) {
                    zzc.zzo("BillingClient", "Exception calling onBillingSetupFinished.", throwable);
                    return;
                }
        }
    }

    /**
     * Fixes the kind to 10 for the frame-by-frame loop in run(); the boolean is ignored.
     */
    public DispatchRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 10;
        this.first = swipeDismissBehavior;
        this.second = view;
    }
}
