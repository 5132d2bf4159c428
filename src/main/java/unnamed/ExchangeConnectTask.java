/*
 * Connects the app to its Exchange calendar in the background and reports the outcome through
 * MainActivity. It waits for a network, then either builds a new Service from username and
 * password for a custom URL, or for the ConnExchangeUrl address refreshes the stored OAuth token
 * on the given service and saves the new tokens. On success the service becomes
 * MainActivity.exchangeService, the stored error and try counter are cleared and the status reads
 * connected. On any exception the status reads disconnected, the counter rises up to a configured
 * maximum, a UI task is posted once it is reached, and the disconnection notice is sent.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.syterel.exchange.OAuthToken;
import com.syterel.exchange.Service;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.util.Calendar;

public final class ExchangeConnectTask extends AsyncTask {

   public final MainActivity activity;
   /**
    * Not final because the custom-URL path replaces it; the OAuth path refreshes the passed
    * instance in place before it is published.
    */
   public Service service;
   public final String tenant;
   public final String username;
   public final String password;
   public final String url;

   public ExchangeConnectTask(MainActivity activity, Service service, String tenant, String url, String username, String password) {
      this.activity = activity;
      this.service = service;
      this.tenant = tenant;
      this.url = url;
      this.username = username;
      this.password = password;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      String url = this.url;
      MainActivity activity = this.activity;
      try {
         new NetworkChecker();

         // Wait until a network connection is available
         while (!NetworkChecker.isConnected(activity)) {
            Log.d("Executor", " 43288 no internet: ExchangeService custom ");
            // Polls once a second with no limit, so this background thread waits as long as the
            // device stays offline.
            Thread.sleep(1000L);
         }

         Log.d("Executor", " 43288 after while loop: ExchangeService custom");
         // Any URL other than the ConnExchangeUrl string, compared without regard to case, is
         // treated as a custom server with basic credentials; the matching URL takes the OAuth
         // refresh path.
         if (!url.equalsIgnoreCase(activity.getString(R.string.ConnExchangeUrl))) {
            this.service = new Service(url, this.username, this.password);
         } else {
            SharedPreferences sharedPref = activity.getSharedPreferences("MyPreferenceFile", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            this.service.setTenant(this.tenant);
            // The token is rebuilt from the stored access and refresh tokens, each defaulting to
            // an empty string; if refreshOAuthToken throws, control jumps to the catch before any
            // token is written back.
            OAuthToken authToken = new OAuthToken(sharedPref.getString("exchangeAccessToken", ""));
            authToken.setRefreshToken(sharedPref.getString("exchangeRefreshToken", ""));
            this.service.setOAuthToken(authToken);
            this.service.refreshOAuthToken();
            // Writing back the refreshed access token, refresh token and expiry lets the next run
            // start from the newest pair.
            editor.putString("exchangeAccessToken", this.service.getOAuthToken().getAccessToken());
            editor.putString("exchangeRefreshToken", this.service.getOAuthToken().getRefreshToken());
            editor.putString("exchangeAccessTokenExpireOn", String.valueOf(this.service.getOAuthToken().getExpiresOn()));
            editor.apply();
            Log.d("msAuth", " AccessToken service thread = [redacted]");
            Log.d("msAuth", " getExpiresOn service thread = " + this.service.getOAuthToken().getExpiresOn());
            Log.d("msAuth", " getRefreshToken service thread = [redacted]");
            Log.d("msAuth", " getExpiresIn service thread = " + this.service.getOAuthToken().getExpiresIn());
         }

         // Published only when connecting or refreshing finished without an exception.
         MainActivity.exchangeService = this.service;
         SharedPreferences prefs = activity.getSharedPreferences("MyPreferenceFile", 0);
         SharedPreferences.Editor prefsEditor = prefs.edit();
         // Clearing the error text and resetting the counter to 0 restarts the count that the
         // catch branch compares with exchangeTokenRefreshMaxTries.
         prefsEditor.putString("exchangeTokenRefreshErrorStored", "");
         prefsEditor.putInt("exchangeTokenRefreshTriesCounterStored", 0);
         prefsEditor.apply();
         if (prefs.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
            prefsEditor.putString("resetExchangeTokenRefreshRetries", Calendar.getInstance().getTime().toString()).apply();
         }

         // The disconnection mail's flag is cleared by the sync when the calendar answers again, not here.
         if (Toggle.testBuild) {
            activity.runOnUiThread(new BackgroundTask5(this, (byte) 14));
         }

         SharedPreferences appPrefs = activity.getSharedPreferences(MainActivity.appPrefsName, 0);
         if (appPrefs.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
            appPrefs.edit().putString("expAt38555", "").apply();
         }

         activity.updateCalendarStatus("Exchange " + activity.getString(R.string.connected));
         return null;
      } catch (Exception e) {
         Log.d("msAuth", " AccessToken service thread = " + e.getMessage());
         activity.updateCalendarStatus("Exchange " + activity.getString(R.string.disconnected) + " Error: " + e.toString());
         ViewHelper helper = new ViewHelper((byte) 15, false);
         helper.target = activity;
         helper.holder = activity;
         String errorText = e.toString();

         // Count the failed refresh attempt, capped at the configured maximum
         SharedPreferences counterPrefs = ((MainActivity) helper.target).getSharedPreferences("MyPreferenceFile", 0);
         SharedPreferences.Editor counterEditor = counterPrefs.edit();
         int tries = counterPrefs.getInt("exchangeTokenRefreshTriesCounterStored", 0);
         // The stored max defaults to the string 5 and parseMaxTries falls back to 5 if it is not
         // a number; with max 5, a stored 4 becomes 5 while a stored 5 stays 5.
         int newTries = tries < parseMaxTries(counterPrefs.getString("exchangeTokenRefreshMaxTries", "5")) ? tries + 1 : tries;
         // Each put is applied on its own, so the error text and the counter are committed as two
         // separate edits.
         counterEditor.putString("exchangeTokenRefreshErrorStored", errorText).apply();
         counterEditor.putInt("exchangeTokenRefreshTriesCounterStored", newTries).apply();

         // The counter is read back and the maximum parsed a second time, here catching any
         // exception and keeping 5 when parsing fails.
         SharedPreferences checkPrefs = ((MainActivity) helper.target).getSharedPreferences("MyPreferenceFile", 0);
         SharedPreferences.Editor checkEditor = checkPrefs.edit();
         int storedTries = checkPrefs.getInt("exchangeTokenRefreshTriesCounterStored", 0);
         int maxTries = 5;
         try {
            maxTries = Integer.parseInt(checkPrefs.getString("exchangeTokenRefreshMaxTries", "5"));
            if (checkPrefs.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
               checkEditor.putString("expAt49CalendarConnectionJava", "").apply();
            }
         } catch (Exception parseError) {
            parseError.printStackTrace();
            if (checkPrefs.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
               ErrorLogger2.storeException(parseError, checkEditor, "expAt49CalendarConnectionJava");
            }
         }

         Log.d("msAuth", " exchangeTokenRefreshMaxTries = " + maxTries);
         Log.d("msAuth", " exchangeTokenRefreshTriesCounterStored = " + storedTries);
         // Holds once the counter has reached the max, and on every failure after that.
         if (storedTries >= maxTries) {
            ((MainActivity) helper.holder).runOnUiThread(new BackgroundTask4(helper, checkPrefs, (byte) 6, false));
         }

         // The disconnection notice is sent on every failure, whatever the retry counter holds.
         activity.notifyCalendarDisconnection(e.toString());
         if (Toggle.testBuild) {
            activity.runOnUiThread(new BackgroundTask4(this, e, (byte) 29, false));
         }

         SharedPreferences appPrefs = activity.getSharedPreferences(MainActivity.appPrefsName, 0);
         if (appPrefs.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
            ErrorLogger2.storeException(e, appPrefs.edit(), "expAt38555");
         }

         // Both paths return null; the outcome reaches the UI only through the activity calls
         // above.
         return null;
      }
   }

   /**
    * Yields 5 for any text that is not an integer, including null, since parseInt throws
    * NumberFormatException for both.
    */
   private static int parseMaxTries(String value) {
      try {
         return Integer.parseInt(value);
      } catch (NumberFormatException ex) {
         return 5;
      }
   }
}
