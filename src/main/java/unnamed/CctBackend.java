/*
 * Builds upload metadata. enrich returns a new TransportEvent that carries the original fields
 * plus a copied extras map with device, locale, time zone, network, SIM operator and app version
 * code entries. toUrl turns a configured endpoint string into a URL and fails fast on bad input.
 * Of the two clocks, only wallClock is read here.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Upload backend for a CCT log endpoint: enrich stamps each event with the device, locale, time
 * zone and network it was logged on; endpoint is where batches go unless a context's extras name
 * another URL.
 */
public final class CctBackend extends CctBackendBase {
    public final Context context;
    public final Clock wallClock;
    public final Clock uptimeClock;
    public final URL endpoint;

    public CctBackend(Context context, Clock wallClock, Clock uptimeClock, URL endpoint) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.endpoint = endpoint;
    }

    /**
     * Converts MalformedURLException, a checked exception, into an unchecked
     * IllegalArgumentException that names the bad string, so the call can sit in field
     * initializers or constructor arguments.
     */
    public static URL toUrl(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Invalid url: " + url, e);
        }
    }

    @Override
    public TransportEvent enrich(TransportEvent event) {
        // Copied so the incoming event's extras are left unmodified; entries already present under
        // the same keys are overwritten below.
        HashMap<String, String> extras = new HashMap<>(event.extras);
        extras.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        extras.put("model", Build.MODEL);
        extras.put("hardware", Build.HARDWARE);
        extras.put("device", Build.DEVICE);
        extras.put("product", Build.PRODUCT);
        extras.put("os-uild", Build.ID);
        extras.put("manufacturer", Build.MANUFACTURER);
        extras.put("fingerprint", Build.FINGERPRINT);
        // The offset is taken at the current wall-clock time, not at event.eventTimeMs, and
        // divided from milliseconds into seconds; for UTC+5:30, 19800000 ms becomes 19800.
        extras.put("tz-offset", String.valueOf(TimeZone.getDefault().getOffset(wallClock.getTime()) / 1000));
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // With no ConnectivityManager or no active network, the type falls back to
        // NetworkType.NONE.number and the subtype below to 0.
        extras.put("net-type", String.valueOf(network == null ? NetworkType.NONE.number : network.getType()));
        extras.put("mobile-subtype", String.valueOf(network == null ? 0 : network.getSubtype()));
        extras.put("country", Locale.getDefault().getCountry());
        extras.put("locale", Locale.getDefault().getLanguage());
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        extras.put("mcc_mnc", telephony == null ? "" : telephony.getSimOperator());
        // A missing package is only logged; the event is still returned, just without
        // application_build.
        try {
            extras.put("application_build", String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            TransportLogger.logError(e, "CctTransportBackend", "Unable to find version code for package");
        }
        return new TransportEvent(event.groupKey, event.code, event.payload, event.eventTimeMs, event.uptimeMs, extras);
    }
}
