/*
 * Runs on a timer to keep the Exchange access token valid. When the device is online, the provider
 * is "exchange" and the first URL is the configured Exchange URL, the stored expiry is compared
 * with now. If fewer than ten minutes remain, the activity reauthenticates with the first entry of
 * each credential array. Demo credentials are first replaced with the current demo account. Debug
 * logging, controlled by the "debugExpLog" preference, records each run and the last exception.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimerTask;

public final class ExchangeTokenRefreshTask extends TimerTask {
    public final MainActivity activity;
    public final SharedPreferences preferences;
    public final String provider;
    /**
     * Only index 0 of each array is used. The task writes into the arrays it was given, so the
     * caller holding the same arrays sees the replaced demo values.
     */
    public final String[] urls;
    public final String[] usernames;
    public final String[] passwords;
    public final String[] tenants;

    public ExchangeTokenRefreshTask(MainActivity activity, SharedPreferences preferences, String provider, String[] urls, String[] usernames, String[] passwords, String[] tenants) {
        super();
        this.activity = activity;
        this.preferences = preferences;
        this.provider = provider;
        this.urls = urls;
        this.usernames = usernames;
        this.passwords = passwords;
        this.tenants = tenants;
    }

    @Override
    public final void run() {
        final String[] usernames = this.usernames;
        final String[] urls = this.urls;
        final SharedPreferences prefs = this.preferences;
        final MainActivity activity = this.activity;
        try {
            new LicenseChecker();
            // With no connection, the run ends before any debug record or token check.
            if (!LicenseChecker.isConnected(activity)) {
                Log.d("msAuth", " no internet  @ 13026: ");
                return;
            }

            // The flag matches only the text "true", in any letter case. A missing key defaults to
            // "false".
            final boolean isDebug = prefs.getString("debugExpLog", "false").equalsIgnoreCase("true");
            if (isDebug) {
                final String date = Calendar.getInstance().getTime().toString();
                Log.d("oijoij", " createExchangeTokenRefreshTimerTask: " + date);
                activity.getSharedPreferences(MainActivity.appPrefsName, 0)
                        .edit()
                        .putString("createExchangeTokenRefreshTimerTask", date)
                        .apply();
            }

            // refresh exchange access token
            if (provider.equalsIgnoreCase("exchange")
                    && urls[0].equalsIgnoreCase(activity.getString(R.string.ConnExchangeUrl))) {
                // If the key is missing, the empty default fails to parse. The ParseException is
                // caught below, and no reauthentication happens.
                String expiryOn = prefs.getString("exchangeAccessTokenExpireOn", "");

                // token expiry date
                Date expiryDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss", Locale.US).parse(expiryOn);

                // current date
                String stringCurrentDate = new Date().toString();
                // Now is written with Date.toString and parsed with the same pattern as the
                // expiry. The pattern reads weekday through seconds only, so the year and zone are
                // left out of both values.
                Date nowDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss", Locale.US).parse(stringCurrentDate);
                // For example, an expiry of 10:05:00 with now at 10:00:00 gives 300,000 ms. That
                // is under 600,000, so reauthentication runs. An expiry already passed gives a
                // negative value and also reauthenticates.
                long exchangeAccessTokenExpiryTimeCheck = expiryDate.getTime() - nowDate.getTime();

                Log.d("msAuth", " AccessToken createApiTimerTask expiry time : " + expiryOn);
                Log.d("msAuth", " AccessToken createApiTimerTask expiry time check: " + exchangeAccessTokenExpiryTimeCheck);
                Log.d("calDisconn", " exchangeAccessTokenExpiryTimeCheck < tenMinutesToMillis = " + exchangeAccessTokenExpiryTimeCheck);

                final long tenMinutesToMillis = 600000L;

                // reauthorize once the token expires within ten minutes
                if (exchangeAccessTokenExpiryTimeCheck < tenMinutesToMillis) {
                    Log.d("calDisconn", " exchangeAccessTokenExpiryTimeCheck < tenMinutesToMillis = true");
                    // Any one of the demo username, demo password or demo URL is enough to switch
                    // all four values to the current demo account.
                    boolean isDemoUser = usernames[0].equalsIgnoreCase(activity.getString(R.string.ConnExchangeUserDemo));

                    final String[] tenants = this.tenants;
                    final String[] passwords = this.passwords;
                    // demo credentials are replaced by the current demo account
                    if (isDemoUser
                            || passwords[0].equalsIgnoreCase(activity.getString(R.string.ConnExchangePsswdDemo))
                            || urls[0].equalsIgnoreCase(activity.getString(R.string.ConnExchangeUrlDemo))) {
                        urls[0] = activity.getString(R.string.ConnExchangeUrl);
                        usernames[0] = activity.getString(R.string.ConnExchangeUser2);
                        // The demo password comes from preferences, not resources. If
                        // "newExchangeDemoPassword" is missing, an empty password is passed on.
                        passwords[0] = prefs.getString("newExchangeDemoPassword", "");
                        tenants[0] = activity.getString(R.string.ConnExchangeTenant);
                    }

                    // The token renewal itself is carried out by the activity, using the first
                    // value of each array after any demo replacement.
                    activity.authenticateExchange(urls[0], usernames[0], passwords[0], tenants[0]);
                } else {
                    Log.d("calDisconn", " exchangeAccessTokenExpiryTimeCheck < tenMinutesToMillis = false");
                }
            }

            // After a run without exceptions in debug mode, the "expAt12035" record is reset to
            // empty.
            if (!prefs.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                return;
            }
            final SharedPreferences.Editor editor = activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit();
            editor.putString("expAt12035", "").apply();
        } catch (final Exception exch) {
            RoomScheduleHelpers.logExceptionBuilder(exch, AppHelpers.printAndWrap(exch, " createApiTimerTask Exchange: exp @ 11947: "), "msAuth");
            if (prefs.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                ErrorLogger2.logExceptionToEditor(exch, activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit(), "expAt12035");
            }
        }
    }
}
