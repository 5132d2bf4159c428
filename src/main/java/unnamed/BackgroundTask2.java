/*
 * call branches on kind, widened from a byte: 0 executes the HttpRequest, 1 runs a LoadTask, and
 * every other value, negatives included, treats target as a ConnectTask. The billing branch reads
 * the connection's state and service under connection.lock. It then probes the service outside the
 * lock, from API level 25 downward, for subscription and in-app support, and stores the levels on
 * the BillingConnection. Apart from an early return on state 3, it ends through finish with OK,
 * UNSUPPORTED, SERVICE_UNAVAILABLE or SERVICE_ERROR. The load branch marks the task started, runs
 * the loader at background priority and passes a result, possibly null, to deliver from a finally
 * block.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzhz;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.internal.play_billing.zzig;
import com.google.android.gms.internal.play_billing.zzjm;
import com.google.android.gms.internal.play_billing.zzjo;
import com.google.android.gms.internal.play_billing.zzjt;
import com.google.android.gms.internal.play_billing.zzjv;
import com.google.api.client.http.HttpRequest;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several background jobs, selected by {@code kind}: an HTTP request,
 * a loader task or the billing service setup check.
 */
public final class BackgroundTask2 implements Callable<Object> {
    public final byte kind;
    public final Object target;

    public BackgroundTask2(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object call() throws Exception {
        int i = this.kind;
        if (i == 0) {
            return ((HttpRequest) this.target).execute();
        }
        if (i != 1) {
            ConnectTask connectTask = (ConnectTask) this.target;
            BillingConnection connection = connectTask.connection;
            boolean connecting;
            synchronized (connection.lock) {
                // State 3 returns at once, so no result is reported and neither finish nor
                // notifyResult runs.
                if (connection.state == 3) {
                    return null;
                }
                // Captured under the same lock as the state check; it later picks the kind of log
                // event and is passed to measureLatency and finishError.
                connecting = connection.state == 1;
            }
            Bundle bundle = !TextUtils.isEmpty(null) ? new Bundle() : null;
            if (bundle != null) {
                bundle.putString("accountName", null);
                zzc.zzc(bundle, connection.appVersion, connection.sdkVersion, connection.extraParams);
            }
            // Only reported when the final probe fails, so a subscription shortfall alone never
            // fails the connection.
            zzie reason = zzie.REASON_UNSPECIFIED;
            zzam service;
            // The service reference is copied under the lock, and that copy is used for every
            // probe below.
            synchronized (connection.lock) {
                service = connection.service;
            }
            BillingConnection billingConnection = connectTask.connection;
            // With no service, the state goes back to 0 and the failure is reported both through
            // notifyResult, tagged SERVICE_RESET_TO_NULL, and through finish.
            if (service == null) {
                billingConnection.setConnectionState(0);
                billingConnection.notifyResult(connectTask.requestId, BillingResults.SERVICE_UNAVAILABLE, zzie.SERVICE_RESET_TO_NULL);
                connectTask.finish(BillingResults.SERVICE_UNAVAILABLE);
            } else {
                String packageName = billingConnection.context.getPackageName();
                int responseCode = 3;
                int subsLevel = 25;
                try {
                    // Find the highest API level that supports subscriptions, 0 if none does
                    while (true) {
                        // Levels are tried from 25 down to 3, and the first that answers 0 wins.
                        // For example, if 17 is the first, nine calls are made and subsLevel stays
                        // 17. If none answers, subsLevel drops to 2 and is then set to 0.
                        if (subsLevel >= 3) {
                            if (bundle == null) {
                                responseCode = service.zzw(subsLevel, packageName, "subs");
                            } else {
                                responseCode = service.zzc(subsLevel, packageName, "subs", bundle);
                            }
                            if (responseCode == 0) {
                                zzc.zzm("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                                break;
                            }
                            subsLevel--;
                        } else {
                            subsLevel = 0;
                            break;
                        }
                    }
                    // Example: subsLevel 4 gives subsSupported true and subsExtendedSupported
                    // false, while 0 makes both false.
                    billingConnection.subsExtendedSupported = subsLevel >= 5;
                    billingConnection.subsSupported = subsLevel >= 3;
                    if (subsLevel < 3) {
                        reason = zzie.SUBSCRIPTIONS_NOT_SUPPORTED;
                        zzc.zzm("BillingClient", "In-app billing API does not support subscription on this device.");
                    }
                    // Same descending probe for one-time products, but inAppLevel is only written
                    // on a match. When no level answers 0, it keeps its earlier value and
                    // responseCode keeps level 3's answer.
                    for (int inAppLevel = 25; inAppLevel >= 3; inAppLevel--) {
                        if (bundle == null) {
                            responseCode = service.zzw(inAppLevel, packageName, "inapp");
                        } else {
                            responseCode = service.zzc(inAppLevel, packageName, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            billingConnection.inAppLevel = inAppLevel;
                            zzc.zzm("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                            break;
                        }
                    }
                    BillingConnection.applyInAppLevel(billingConnection, billingConnection.inAppLevel);
                    if (billingConnection.inAppLevel < 3) {
                        reason = zzie.ONE_TIME_PRODUCT_NOT_SUPPORTED;
                        zzc.zzn("BillingClient", "In-app billing API version 3 is not supported on this device.");
                    }
                    // responseCode now holds the last in-app answer; the subscription answers were
                    // overwritten, so this value alone decides success below.
                    BillingConnection.applyResponseCode(billingConnection, responseCode);
                } catch (Exception e) {
                    zzc.zzo("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    // DeadObjectException is a subclass of RemoteException, so it must be tested
                    // first to get its own reason and the SERVICE_UNAVAILABLE result.
                    boolean deadObject = e instanceof DeadObjectException;
                    zzie failureReason;
                    if (deadObject) {
                        failureReason = zzie.IS_BILLING_SUPPORTED_DEAD_OBJECT_EXCEPTION;
                    } else if (e instanceof RemoteException) {
                        failureReason = zzie.IS_BILLING_SUPPORTED_REMOTE_EXCEPTION;
                    } else if (e instanceof SecurityException) {
                        failureReason = zzie.IS_BILLING_SUPPORTED_SECURITY_EXCEPTION;
                    } else {
                        failureReason = zzie.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION;
                    }
                    // Exception details are attached only for the generic service-call reason.
                    String details = failureReason.equals(zzie.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION) ? ExceptionDetails.describe(e) : null;
                    // The state is reset to 0 before the error is reported.
                    connectTask.connection.setConnectionState(0);
                    connectTask.finishError(deadObject ? BillingResults.SERVICE_UNAVAILABLE : BillingResults.SERVICE_ERROR, failureReason, details, connecting);
                    connectTask.finish(deadObject ? BillingResults.SERVICE_UNAVAILABLE : BillingResults.SERVICE_ERROR);
                    return null;
                }
                // Example: if subscriptions are unsupported but level 3 in-app answers 0, the
                // connection still succeeds and the SUBSCRIPTIONS_NOT_SUPPORTED reason is dropped.
                if (responseCode != 0) {
                    connectTask.finishError(BillingResults.UNSUPPORTED, reason, null, connecting);
                    connectTask.finish(BillingResults.UNSUPPORTED);
                } else {
                    // Logging has its own Throwable catch, so a logging failure cannot stop
                    // finish(OK) from running.
                    try {
                        Long latency = connectTask.measureLatency(connecting);
                        if (connecting) {
                            zzhz event = zzib.zzc();
                            event.zzo(6);
                            zzjt connectionDetails = zzjv.zzc();
                            int requestId = connectTask.requestId;
                            // A positive requestId is flagged and recorded; latency is added only
                            // when measureLatency returned one.
                            connectionDetails.zza(requestId > 0);
                            connectionDetails.zzl(requestId);
                            if (latency != null) {
                                connectionDetails.zzm(latency);
                            }
                            BillingConnection logConnection = connectTask.connection;
                            event.zzn(connectionDetails);
                            logConnection.logEvent((zzib) event.zze());
                        } else {
                            zzjm event = zzjo.zzc();
                            zzic status = zzig.zzc();
                            status.zzo(0);
                            event.zza(status);
                            if (latency != null) {
                                event.zzl(latency);
                            }
                            connectTask.connection.eventLogger.log((zzjo) event.zze());
                        }
                    } catch (Throwable th) {
                        zzc.zzo("BillingClient", "Unable to log.", th);
                    }
                    connectTask.finish(BillingResults.OK);
                }
            }
            return null;
        }
        LoadTask loadTask = (LoadTask) this.target;
        AtomicBoolean atomicBoolean = loadTask.cancelled;
        loadTask.started.set(true);
        Object result = null;
        try {
            // 10 is Android's background thread priority, so the load yields to foreground work.
            Process.setThreadPriority(10);
            try {
                result = loadTask.loader.onLoadInBackground();
            } catch (LoadCancelledException e) {
                if (!atomicBoolean.get()) {
                    throw e;
                }
            }
            // Sends any Binder commands queued by this thread to the driver before returning.
            Binder.flushPendingCommands();
            return result;
        } catch (Throwable th2) {
            // Any other failure marks the task cancelled before it propagates.
            atomicBoolean.set(true);
            throw th2;
        } finally {
            // Runs on success and failure alike, so deliver sees either the loader's result or
            // null.
            loadTask.deliver(result);
        }
    }
}
