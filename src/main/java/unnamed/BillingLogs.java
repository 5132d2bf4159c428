/*
 * Builds play_billing logging protos and short exception summaries, turning any failure into a log
 * call and a null result. createEventPayload copies a PurchasesResult into a zzic detail builder
 * and wraps it in a zzhx, with an identifier and an optional event type. createCodePayload builds
 * the lighter zzib from only the identifier and event type. describeException produces a
 * "SimpleName:message" text capped at 40 characters. Callers must accept null from every method
 * here.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzhv;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzhz;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.internal.play_billing.zzig;
import com.google.android.gms.internal.play_billing.zzil;

public abstract class BillingLogs {
    private static final String TAG = "BillingLogger";
    public static final int DEFAULT_CODE = 0;
    /** Result reported when an asynchronous billing call runs out of time (service timeout). */
    public static final PurchasesResult defaultResult = new PurchasesResult(-3, "Timeout");

    static {
        int i = BillingConstants.CODE;
    }

    public static zzhx createEventPayload(zzie clientInfo, int identifier, PurchasesResult purchasesResult, String str, zzil eventType) {
        try {
            zzic payloadDetails = zzig.zzc();
            payloadDetails.zzo(purchasesResult.sku);
            payloadDetails.zzl(purchasesResult.debugMessage);
            int i = purchasesResult.responseCode;
            // A response code equal to DEFAULT_CODE (0) is left unset in the proto, so only
            // non-zero codes are written.
            if (i != DEFAULT_CODE) {
                payloadDetails.zzm(i);
            }
            if (clientInfo != null) {
                payloadDetails.zzn(clientInfo);
            }
            if (str != null) {
                payloadDetails.zza(str);
            }
            zzhv payloadBuilder = zzhx.zzc();
            payloadBuilder.zzl(payloadDetails);
            payloadBuilder.zzp(identifier);
            // BROADCAST_ACTION_UNSPECIFIED is treated as no event type. A null eventType throws
            // here, is caught below and yields null.
            if (!eventType.equals(zzil.BROADCAST_ACTION_UNSPECIFIED)) {
                payloadBuilder.zza(eventType);
            }
            return (zzhx) payloadBuilder.zze();
        } catch (Throwable th) {
            zzc.zzo(TAG, "Unable to create logging payload", th);
            return null;
        }
    }

    public static zzib createCodePayload(int identifier, zzil eventType) {
        try {
            zzhz payloadBuilder = zzib.zzc();
            payloadBuilder.zzo(identifier);
            if (!eventType.equals(zzil.BROADCAST_ACTION_UNSPECIFIED)) {
                payloadBuilder.zza(eventType);
            }
            return (zzib) payloadBuilder.zze();

        }catch (Exception th) {
            zzc.zzo(TAG, "Unable to create logging payload", th);
            return null;
        }


    }

    public static String describeException(Exception e) {
        if (e == null) {
            return null;
        }
        try {
            String valueOf = String.valueOf(e.getClass().getSimpleName());
            String valueOf2 = String.valueOf(zzbj.zzb(e.getMessage()));
            // The colon is always present, so a message that comes back empty gives, for example,
            // "IOException:".
            String concat = valueOf.concat(valueOf2.length() != 0 ? ":".concat(valueOf2) : new String(":"));
            int response_debug_code = zzc.zza_3;
            // "IllegalStateException:" is 22 characters, so a 25-character message makes 47 in
            // all, and only the first 18 message characters are kept.
            if (concat.length() > 40) {
                return concat.substring(0, 40);
            }
            return concat;
        } catch (Throwable th) {
            zzc.zzo(TAG, "Unable to get truncated exception info", th);
            return null;
        }
    }
}
