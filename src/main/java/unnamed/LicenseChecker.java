/*
 * Static checks on the network connection and on a licence stored in private shared preferences.
 * The three connectivity methods always give the same answer.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Network and licence state checks. The licence is the one recorded by the price screen: it
 * counts only while "LicenseActivatedFirebase" is "true" and today is not after its expiry date
 * ("expiryDateFirebase", dd-MMM-yyyy); the expiry day itself still counts.
 */
public final class LicenseChecker {

    /** True when a network connection is up. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isOnline(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    /** True while an activated licence has not expired. */
    public static boolean isLicensed(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        // The flag is matched ignoring case, so "TRUE" also counts; a missing flag reads as
        // "false".
        if (!"true".equalsIgnoreCase(prefs.getString("LicenseActivatedFirebase", "false"))) return false;
        try {
            // Locale.US fixes the month abbreviations to English, so parsing does not depend on
            // the device language.
            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            Date expiry = format.parse(prefs.getString("expiryDateFirebase", ""));
            // Formatting today and parsing it back drops the time of day, so the comparison is
            // made per day.
            Date today = format.parse(format.format(new Date()));
            return !today.after(expiry);
        } catch (Exception e) {
            // A missing expiry reads as an empty string, which fails to parse, so the licence then
            // counts as invalid.
            return false;
        }
    }
}
