/*
 * Decides whether premium features are on and records the outcome in SharedPreferences. onResult
 * with a MeetingRoomConfigActivity first checks the mode. In online mode it trusts the result's
 * fields and calls applyLicenseStatus or applyFreeTrialResult. Otherwise it relies on flags saved
 * earlier and calls checkLicenseExpiry or checkFreeTrialExpiry. Every path compares a dd-MMM-yyyy
 * expiry with today, then calls either markAllFeaturesPurchased or resetPremiumPrefs on priceInfo.
 * The other onResult handles billing setup and starts an inventory query.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Toggle;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds the PriceInfo screen and an editor given by the caller. The helper methods below edit
 * priceInfo.prefs or MyPreferenceFile through editors of their own.
 */
public final class PremiumStatusHandler implements ResultListener, Callback2 {
    public PremiumStatusHandler(PriceInfo _priceInfo, SharedPreferences.Editor _editor) {
        this.priceInfo = _priceInfo;
        this.editor = _editor;
    }

    @Override
    public final void onResult(final MeetingRoomConfigActivity result) {
        try {
            // An empty accountName skips everything, including the mode write.
            if (!result.accountName.isEmpty()) {
                this.editor.putString("modeOfAppFirebase", result.headerFont);
                this.editor.apply();

                // The mode is read from userPrefs with "online" as the default, so a missing key
                // takes the online path.
                if (this.priceInfo.userPrefs.getString("modeOfAppFirebase","online").equalsIgnoreCase("online")) {
                    // A closeHour of "true", compared case-insensitively, takes the license path:
                    // both buttons are hidden, and applyLicenseStatus then checks the expiry held
                    // in displayName.
                    if (result.closeHour.equalsIgnoreCase("true")) {
                        this.editor.putString("LicenseActivatedFirebase", "true");
                        this.editor.putString("LicenseActivationButtonPressedFirebase", "true");
                        this.editor.putString("FreeTrialButtonPressedFirebase", "true");
                        this.priceInfo.licenseActivationFirebaseButton.setVisibility(View.INVISIBLE);
                        this.priceInfo.freeTrialFirebaseButton.setVisibility(View.INVISIBLE);
                        applyLicenseStatus(result);
                    } else if (result.closeHour.equalsIgnoreCase("false") && (result.roomEmail.equalsIgnoreCase("true") || result.roomEmail.equalsIgnoreCase("License activation request"))) {
                        // Reached when closeHour is "false" and roomEmail is "true" or "License
                        // activation request": the trial path, whose expiry comes from openHour.
                        this.editor.putString("LicenseActivatedFirebase", "false");
                        this.editor.putString("FreeTrialActivatedFirebase", "true");
                        this.editor.putString("FreeTrialButtonPressedFirebase", "true");
                        this.priceInfo.freeTrialFirebaseButton.setVisibility(View.INVISIBLE);
                        applyFreeTrialResult(result);
                    } else {
                        // Any other combination, including a closeHour of neither value, marks
                        // both flags false and clears premium state.
                        this.editor.putString("LicenseActivatedFirebase", "false");
                        this.editor.putString("FreeTrialActivatedFirebase", "false");
                        this.priceInfo.resetPremiumPrefs();
                    }
                } else {
                    // Offline path: decisions come from flags stored by an earlier online run, and
                    // the expiry comes from expiryDateFirebase.
                    if (this.priceInfo.userPrefs.getString("LicenseActivatedFirebase", "false").equalsIgnoreCase("true")) {
                        this.priceInfo.licenseActivationFirebaseButton.setVisibility(Button.INVISIBLE);
                        this.priceInfo.freeTrialFirebaseButton.setVisibility(Button.INVISIBLE);
                        this.editor.putString("LicenseActivationButtonPressedFirebase", "true");
                        this.editor.putString("FreeTrialButtonPressedFirebase", "true");
                        checkLicenseExpiry();
                    } else if (this.priceInfo.userPrefs.getString("LicenseActivatedFirebase", "false").equalsIgnoreCase("false") && (this.priceInfo.userPrefs.getString("FreeTrialActivatedFirebase", "false").equalsIgnoreCase("true") || this.priceInfo.userPrefs.getString("FreeTrialActivatedFirebase", "false").equalsIgnoreCase("License activation request"))) {
                        this.editor.putString("FreeTrialButtonPressedFirebase", "true");
                        this.priceInfo.freeTrialFirebaseButton.setVisibility(Button.INVISIBLE);
                        checkFreeTrialExpiry();
                    } else {
                        this.priceInfo.resetPremiumPrefs();
                    }
                }
                // Applies the flags written in whichever branch ran above; only the mode write was
                // applied earlier.
                this.editor.apply();

            }
        } catch (Exception e) {
            // Any exception raised in this method, including one from a null field in result, is
            // shown as a short toast instead of propagating.
            Toast.makeText(this.priceInfo.self, String.valueOf(e), Toast.LENGTH_SHORT).show();
        }
    }

    public void applyFreeTrialResult(MeetingRoomConfigActivity result) {
        String freeTrialExpiryDate = result.openHour;
        // Uses its own editor from priceInfo.prefs rather than the constructor's editor. An empty
        // openHour does nothing at all and leaves state as it was.
        SharedPreferences.Editor editor = priceInfo.prefs.edit();
        if (result.roomEmail.equalsIgnoreCase("true") || result.roomEmail.equalsIgnoreCase("License activation request")) {
            if (!"".equals(freeTrialExpiryDate)) {
                // The raw string is stored before parsing, so the offline checks can read it
                // later.
                editor.putString("expiryDateFirebase", freeTrialExpiryDate);
                editor.apply();
                // The pattern with Locale.US expects a two-digit day, a three-letter English month
                // abbreviation and a four-digit year, separated by hyphens.
                final SimpleDateFormat dateAndTimeFormat = new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US);
                Date FreeTrialExpiryDateTime = null;
                Date currTime = null;
                try {
                    FreeTrialExpiryDateTime = dateAndTimeFormat.parse(freeTrialExpiryDate);
                    Log.d("FreeTrialExpiry", "Monthly Premium Purchase Time and Date actual : " + FreeTrialExpiryDateTime);
                    // Today's date without the time of day, so only whole days are compared
                    currTime = dateAndTimeFormat.parse(dateAndTimeFormat.format(new java.util.Date()));
                    Log.d("FreeTrialExpiry", "currTime : " + currTime.getTime());
                    Log.d("FreeTrialExpiry", "FreeTrialExpiryDateTime.getTime() : " + FreeTrialExpiryDateTime.getTime());
                } catch (Exception e) {
                    UnnamedHelpers.logException(e, "exception : ", "FreeTrialExpiry");
                }
                // Expiry is inclusive. On the expiry day both dates fall at midnight of the same
                // day, so after() is false and the trial stays active.
                if (currTime.after(FreeTrialExpiryDateTime)) {
                    Log.d("FreeTrialExpiry", "FreeTrialExpiry more than 1 month : " + FreeTrialExpiryDateTime);
                    priceInfo.resetPremiumPrefs();
                    editor.putString("premiumStatus", "free Trial expired");
                    editor.apply();
                    Toast.makeText(priceInfo.getApplicationContext(), "free Trial expired", Toast.LENGTH_LONG).show();
                } else {
                    // Active trial: all features are unlocked and the trial flag is set, while
                    // premiumStatus itself is left unchanged.
                    priceInfo.markAllFeaturesPurchased();
                    editor.putString("premiumStatusFreeTrialFirebase", "Yes");
                    editor.apply();
                    Log.d("FreeTrialExpiry", "FreeTrialExpiry less than 1 month : " + FreeTrialExpiryDateTime);
                    if (Toggle.sideLoadEnabled) {
                    }
                }
            }
        } else {
            // When roomEmail holds no trial value, premium is cleared and the status recorded,
            // without the toast that the license path shows.
            priceInfo.resetPremiumPrefs();
            editor.putString("premiumStatus", "free Trial not activated");
            editor.apply();
        }
    }

    /**
     * Follows the same flow as applyFreeTrialResult but is gated on closeHour and takes its expiry
     * from displayName. While the license is valid, the expiry string itself becomes
     * premiumStatus.
     */
    public void applyLicenseStatus(MeetingRoomConfigActivity result) {
        SharedPreferences.Editor editor = priceInfo.prefs.edit();
        if (result.closeHour.equalsIgnoreCase("true")) {
            String LicenseExpiryDate = result.displayName;
            if (!"".equals(LicenseExpiryDate)) {
                editor.putString("expiryDateFirebase", LicenseExpiryDate);
                editor.apply();
                final SimpleDateFormat dateAndTimeFormat = new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US);
                Date licenseExpiryDateTime = null;
                Date currTime = null;
                try {
                    licenseExpiryDateTime = dateAndTimeFormat.parse(LicenseExpiryDate);
                    Log.d("licenseExpiry", "Monthly Premium Purchase Time and Date actual : " + licenseExpiryDateTime);
                    currTime = dateAndTimeFormat.parse(dateAndTimeFormat.format(new java.util.Date()));
                    Log.d("licenseExpiry", "currTime : " + currTime.getTime());
                    Log.d("licenseExpiry", "FreeTrialExpiryDateTime.getTime() : " + licenseExpiryDateTime.getTime());
                } catch (Exception e) {
                    UnnamedHelpers.logException(e, "exception : ", "licenseExpiry");
                }
                if (currTime.after(licenseExpiryDateTime)) {
                    Log.d("licenseExpiry", "FreeTrialExpiry more than 1 month : " + licenseExpiryDateTime);
                    priceInfo.resetPremiumPrefs();
                    editor.putString("premiumStatus", "License expired");
                    editor.apply();
                    Toast.makeText(priceInfo.getApplicationContext(), "license expired", Toast.LENGTH_LONG).show();
                } else {
                    priceInfo.markAllFeaturesPurchased();
                    editor.putString("premiumStatus", LicenseExpiryDate);
                    editor.apply();
                    Log.d("licenseExpiry", "FreeTrialExpiry less than 1 month : " + licenseExpiryDateTime);
                    if (Toggle.sideLoadEnabled) {
                    }
                }
            }
        } else {
            priceInfo.resetPremiumPrefs();
            editor.putString("premiumStatus", "License not activated");
            editor.apply();
            Toast.makeText(priceInfo.getApplicationContext(), "license not activated", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Offline license check against MyPreferenceFile. When expiryDateFirebase was never saved, the
     * fixed fallback date is in the past, so the license reads as expired.
     */
    public void checkLicenseExpiry() {
        SharedPreferences sharedPref = priceInfo.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        String LicenseExpiryDate = sharedPref.getString("expiryDateFirebase", "01-May-2019");
        // Only an explicitly stored empty string skips the check, since the fallback default is
        // never empty.
        if (!"".equals(LicenseExpiryDate)) {
            final SimpleDateFormat dateAndTimeFormat = new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US);
            Date licenseExpiryDateTime = null;
            Date currTime = null;
            try {
                licenseExpiryDateTime = dateAndTimeFormat.parse(LicenseExpiryDate);
                Log.d("licenseExpiry", "Monthly Premium Purchase Time and Date actual : " + licenseExpiryDateTime);
                currTime = dateAndTimeFormat.parse(dateAndTimeFormat.format(new java.util.Date()));
                Log.d("licenseExpiry", "currTime : " + currTime.getTime());
                Log.d("licenseExpiry", "FreeTrialExpiryDateTime.getTime() : " + licenseExpiryDateTime.getTime());
            } catch (Exception e) {
                UnnamedHelpers.logException(e, "exception : ", "licenseExpiry");
            }
            if (currTime.after(licenseExpiryDateTime)) {
                Log.d("licenseExpiry", "FreeTrialExpiry more than 1 month : " + licenseExpiryDateTime);
                priceInfo.resetPremiumPrefs();
                editor.putString("premiumStatus", "License expired");
                editor.apply();
                Toast.makeText(priceInfo.getApplicationContext(), "license expired", Toast.LENGTH_LONG).show();
            } else {
                priceInfo.markAllFeaturesPurchased();
                editor.putString("premiumStatus", LicenseExpiryDate);
                editor.apply();
                Log.d("licenseExpiry", "FreeTrialExpiry less than 1 month : " + licenseExpiryDateTime);
                if (Toggle.sideLoadEnabled) {
                }
            }
        }
    }

    /**
     * Both are set once in the constructor. Only the two onResult methods use this editor; the
     * helpers shadow it with local editors.
     */
    public final PriceInfo priceInfo;
    public final SharedPreferences.Editor editor;

    @Override
    public final void onResult(final AlertDialogBuilder result) {
        // A non-zero responseCode is logged and recorded, but the method still goes on to check
        // iabHelper.
        if (result.responseCode != 0) {
            Log.d("PremiumFeature", "Problem setting up In-app Billing: " + result);
            editor.putString("dumpFileIABHelperStatus", "Problem setting up In-app Billing");
            editor.apply();
        }
        // Success is judged by iabHelper being non-null, so with a helper present the success
        // status overwrites any failure status written just above.
        if (priceInfo.iabHelper != null) {
            editor.putString("dumpFileIABHelperStatus", "IAB helper set up successfully");
            editor.apply();
            Log.d("PremiumFeature", "Setup successful. Querying inventory.");
            if (Toggle.sideLoadEnabled) {
            }
            try {
                // Results go to priceInfo.restoreCallback. Any exception from starting the query
                // is reported through logError instead of propagating.
                priceInfo.iabHelper.queryInventoryAsync(priceInfo.restoreCallback);
            } catch (final Exception e) {
                priceInfo.logError("Error querying inventory. Another async operation in progress.");
            }
        } else {
            editor.putString("dumpFileIABHelperStatus", "IAB helper is null");
            editor.apply();
        }
    }

    /**
     * Offline trial check using the same date logic as checkLicenseExpiry, except that success
     * sets premiumStatusFreeTrialFirebase rather than premiumStatus.
     */
    public void checkFreeTrialExpiry() {
        SharedPreferences sharedPref = priceInfo.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        String freeTrialExpiryDate = sharedPref.getString("expiryDateFirebase", "01-May-2019");
        if (!"".equals(freeTrialExpiryDate)) {
            final SimpleDateFormat dateAndTimeFormat = new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US);
            Date FreeTrialExpiryDateTime = null;
            Date currTime = null;
            try {
                FreeTrialExpiryDateTime = dateAndTimeFormat.parse(freeTrialExpiryDate);
                Log.d("FreeTrialExpiry", "Monthly Premium Purchase Time and Date actual : " + FreeTrialExpiryDateTime);
                currTime = dateAndTimeFormat.parse(dateAndTimeFormat.format(new java.util.Date()));
                Log.d("FreeTrialExpiry", "currTime : " + currTime.getTime());
                Log.d("FreeTrialExpiry", "FreeTrialExpiryDateTime.getTime() : " + FreeTrialExpiryDateTime.getTime());
            } catch (Exception e) {
                UnnamedHelpers.logException(e, "exception : ", "FreeTrialExpiry");
            }
            if (currTime.after(FreeTrialExpiryDateTime)) {
                Log.d("FreeTrialExpiry", "FreeTrialExpiry more than 1 month : " + FreeTrialExpiryDateTime);
                priceInfo.resetPremiumPrefs();
                editor.putString("premiumStatus", "free Trial expired");
                editor.apply();
                Toast.makeText(priceInfo.getApplicationContext(), "free Trial expired", Toast.LENGTH_LONG).show();
            } else {
                priceInfo.markAllFeaturesPurchased();
                editor.putString("premiumStatusFreeTrialFirebase", "Yes");
                editor.apply();
                Log.d("FreeTrialExpiry", "FreeTrialExpiry less than 1 month : " + FreeTrialExpiryDateTime);
                if (Toggle.sideLoadEnabled) {
                }
            }
        }
    }
}
