/*
 * Tracks one billing connection attempt by its requestId and the elapsed-realtime instant it was
 * created. finish hands a result to the connection's setup listener, and finishError reports the
 * outcome and its reason to the connection.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.internal.play_billing.zzie;

/**
 * A billing connection attempt (requestId): its outcome goes to the connection's setup listener,
 * failures are also logged with their reason.
 */
public class ConnectTask {
    public final BillingConnection connection;
    public final int requestId;
    /**
     * elapsedRealtime is monotonic, so wall-clock changes do not affect the latency.
     */
    public final long startedAt = SystemClock.elapsedRealtime();

    public ConnectTask(BillingConnection connection, int requestId) {
        this.connection = connection;
        this.requestId = requestId;
    }

    public void finish(BillingResult result) {
        connection.setupListener.onBillingSetupFinished(result);
    }

    /** Logs the failure; details (may be null) describe the exception behind it. */
    public void finishError(BillingResult result, zzie reason, String details, boolean connecting) {
        connection.reportOutcomeFor(requestId, result, reason);
    }

    /** Milliseconds since the attempt started, for a connect; null otherwise. */
    public Long measureLatency(boolean connecting) {
        // Example: an attempt started at 1000 ms and measured at 1250 ms gives 250; when not
        // connecting, the result is null.
        return connecting ? Long.valueOf(SystemClock.elapsedRealtime() - startedAt) : null;
    }
}
