/*
 * Background task that gets an OAuth token for a Service and publishes it on MainActivity; kind 0
 * uses the room-1 preference keys, kind 1 the room-2 keys and any other kind the demo keys. Each
 * branch polls connectivity once a second until online, sets the tenant, then either refreshes a
 * stored access token or logs in with a resource user name and a stored password. On success the
 * tokens and expiry go to MyPreferenceFile and the service is assigned to primaryExchangeService,
 * secondaryExchangeService or exchangeService. Exceptions after the argument cast are caught and
 * logged under msAuth, and the result is null.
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

public final class ExchangeTokenTask extends AsyncTask {
    public final byte kind;
    public final MainActivity activity;
    public final Service service;
    public final String tenant;

    /**
     * The type byte selects the branch in doInBackground: 0 for room 1, 1 for room 2, anything
     * else for the demo account.
     */
    public ExchangeTokenTask(MainActivity activity, Service service, String tenant, byte type) {
        this.kind = type;
        this.activity = activity;
        this.service = service;
        this.tenant = tenant;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        switch (kind) {
            case 0: {
                ExchangeTokenTask owner = this;
                MainActivity activity = owner.activity;
                Service service = owner.service;
                String tenant = owner.tenant;
                // args must be a Void array; this cast sits before the try, so a
                // ClassCastException here escapes the task instead of being logged by the catch
                // below.
                Void[] params = (Void[]) args;
                try {
                    new LicenseChecker();
                    // Wait until a network connection is available
                    while (true) {
                        boolean network = LicenseChecker.isConnected(activity);
                        if (network) {
                            break;
                        }
                        Log.d("Executor", " 43390 no internet: ExchangeServiceDemoRoom1 ");
                        // Polls once a second with no limit; an interrupt during the sleep jumps
                        // to the outer catch, which logs it and ends the task with null.
                        Thread.sleep(1000L);
                    }
                    Log.d("Executor", " 43390 after while loop: ExchangeServiceDemoRoom1");
                    String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
                    // Mode 0 opens the private preference file; the editor is made up front so
                    // both the refresh failure path and the success path share it.
                    SharedPreferences prefs = activity.getSharedPreferences("MyPreferenceFile", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    service.setTenant(tenant);
                    // The stored access token, read with an empty default, picks the branch: a
                    // non-empty value is refreshed together with its stored refresh token,
                    // otherwise a user name and password login runs.
                    String cached = prefs.getString("exchangeAccessTokenRoom1", "");
                    if (!cached.equals("")) {
                        Log.d("msAuth", " AccessToken room1 old token");
                        OAuthToken token = new OAuthToken(prefs.getString("exchangeAccessTokenRoom1", ""));
                        token.setRefreshToken(prefs.getString("exchangeRefreshTokenRoom1", ""));
                        service.setOAuthToken(token);
                        try {
                            service.refreshOAuthToken();
                        } catch (Exception refreshError) {
                            // Drop the stored access token so the next run logs in again.
                            editor.remove("exchangeAccessTokenRoom1").apply();
                            // Rethrowing sends the error to the outer catch, so the token writes
                            // and the assignment to primaryExchangeService are skipped.
                            throw refreshError;
                        }
                    } else {
                        Log.d("msAuth", " AccessToken room1 new token");
                        // The user name comes from string resources, while the password comes from
                        // the testRoom1Password preference with an empty default.
                        String userName = activity.getString(R.string.ConnExchangeUserFlightboardDemoRoom1);
                        String password = prefs.getString("testRoom1Password", "");
                        service.getOAuthTokenWithUsernamePassword(userName, password);
                    }
                    // Saved after refresh or login so the next run takes the refresh path. If
                    // login throws, nothing is written and the old values stay; if refresh
                    // throws, only the stored access token is removed.
                    editor.putString("exchangeAccessTokenRoom1", service.getOAuthToken().getAccessToken());
                    editor.putString("exchangeRefreshTokenRoom1", service.getOAuthToken().getRefreshToken());
                    // The expiry is stored as its String.valueOf text, since these preference
                    // entries are all strings.
                    editor.putString("exchangeAccessTokenExpireOnRoom1", String.valueOf(service.getOAuthToken().getExpiresOn()));
                    // apply writes the batch in the background, so the service is published
                    // without waiting for the preferences to reach storage.
                    editor.apply();
                    Log.d("msAuth", " AccessToken room1 = [redacted]");
                    Log.d("msAuth", " getExpiresOn room1 webview = " + service.getOAuthToken().getExpiresOn());
                    Log.d("msAuth", " getRefreshToken room1 webview = [redacted]");
                    Log.d("msAuth", " getExpiresIn room1 webview = " + service.getOAuthToken().getExpiresIn());
                    // Assigned only after the preferences are written; any exception before this
                    // leaves primaryExchangeService as it was.
                    MainActivity.primaryExchangeService = service;
                } catch (Exception e) {
                    String prefix = " AccessToken room1 error = ";
                    RoomScheduleHelpers.logExceptionBuilder(e, new StringBuilder(prefix), "msAuth");
                }
                return null;
            }
            // Same flow as kind 0, but with the room-2 preference keys, the room-2 user name
            // resource and secondaryExchangeService.
            case 1: {
                ExchangeTokenTask owner = this;
                MainActivity activity = owner.activity;
                Service service = owner.service;
                String tenant = owner.tenant;
                Void[] params = (Void[]) args;
                try {
                    new LicenseChecker();
                    while (true) {
                        boolean network = LicenseChecker.isConnected(activity);
                        if (network) {
                            break;
                        }
                        Log.d("Executor", " 43443 no internet: ExchangeServiceDemoRoom1 ");
                        Thread.sleep(1000L);
                    }
                    Log.d("Executor", " 43443 after while loop: ExchangeServiceDemoRoom1");
                    String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
                    SharedPreferences prefs = activity.getSharedPreferences("MyPreferenceFile", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    service.setTenant(tenant);
                    String cached = prefs.getString("exchangeAccessTokenRoom2", "");
                    if (!cached.equals("")) {
                        Log.d("msAuth", " AccessToken room2 old token");
                        OAuthToken token = new OAuthToken(prefs.getString("exchangeAccessTokenRoom2", ""));
                        token.setRefreshToken(prefs.getString("exchangeRefreshTokenRoom2", ""));
                        service.setOAuthToken(token);
                        try {
                            service.refreshOAuthToken();
                        } catch (Exception refreshError) {
                            // As in kind 0, a failed refresh removes only the room-2 access token
                            // and then rethrows, skipping the writes and the assignment below.
                            editor.remove("exchangeAccessTokenRoom2").apply();
                            throw refreshError;
                        }
                    } else {
                        Log.d("msAuth", " AccessToken room2 new token");
                        String userName = activity.getString(R.string.ConnExchangeUserFlightboardDemoRoom2);
                        String password = prefs.getString("testRoom2Password", "");
                        service.getOAuthTokenWithUsernamePassword(userName, password);
                    }
                    editor.putString("exchangeAccessTokenRoom2", service.getOAuthToken().getAccessToken());
                    editor.putString("exchangeRefreshTokenRoom2", service.getOAuthToken().getRefreshToken());
                    editor.putString("exchangeAccessTokenExpireOnRoom2", String.valueOf(service.getOAuthToken().getExpiresOn()));
                    editor.apply();
                    Log.d("msAuth", " AccessToken room2 webview = [redacted]");
                    Log.d("msAuth", " getExpiresOn room2 webview = " + service.getOAuthToken().getExpiresOn());
                    Log.d("msAuth", " getRefreshToken room2 webview = [redacted]");
                    Log.d("msAuth", " getExpiresIn room2 webview = " + service.getOAuthToken().getExpiresIn());
                    // Set only when every earlier step in this branch succeeded.
                    MainActivity.secondaryExchangeService = service;
                } catch (Exception e) {
                    String prefix = " AccessToken room2 error = ";
                    RoomScheduleHelpers.logExceptionBuilder(e, new StringBuilder(prefix), "msAuth");
                }
                return null;
            }
            // Demo account flow: the same token steps as the room branches using keys without a
            // room suffix, plus test-build UI callbacks and optional exception recording.
            default: {
                ExchangeTokenTask owner = this;
                MainActivity activity = owner.activity;
                Service service = owner.service;
                String tenant = owner.tenant;
                Void[] params = (Void[]) args;
                try {
                    Log.d("Executor", " 39123 exchangeService: " + service);
                    new LicenseChecker();
                    while (true) {
                        boolean network = LicenseChecker.isConnected(activity);
                        if (network) {
                            break;
                        }
                        Log.d("Executor", " 39123 no internet: ExchangeServiceDemo ");
                        Thread.sleep(1000L);
                    }
                    Log.d("Executor", " 39123 after while loop: ExchangeServiceDemo");
                    String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
                    SharedPreferences prefs = activity.getSharedPreferences("MyPreferenceFile", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    service.setTenant(tenant);
                    String cached = prefs.getString("exchangeAccessToken", "");
                    if (!cached.equals("")) {
                        Log.d("msAuth", " AccessToken Demo thread old token ");
                        OAuthToken token = new OAuthToken(prefs.getString("exchangeAccessToken", ""));
                        token.setRefreshToken(prefs.getString("exchangeRefreshToken", ""));
                        service.setOAuthToken(token);
                        // A failed refresh here goes straight to the outer catch and removes no
                        // stored key, so the next run tries the same stored tokens again.
                        service.refreshOAuthToken();
                    } else {
                        Log.d("msAuth", " AccessToken Demo thread new token ");
                        String userName = activity.getString(R.string.ConnExchangeUser2);
                        String password = prefs.getString("newExchangeDemoPassword", "");
                        service.getOAuthTokenWithUsernamePassword(userName, password);
                    }
                    editor.putString("exchangeAccessToken", service.getOAuthToken().getAccessToken());
                    editor.putString("exchangeRefreshToken", service.getOAuthToken().getRefreshToken());
                    editor.putString("exchangeAccessTokenExpireOn", String.valueOf(service.getOAuthToken().getExpiresOn()));
                    editor.apply();
                    Log.d("msAuth", " AccessToken Demo thread = [redacted]");
                    Log.d("msAuth", " getExpiresOn  Demo thread = " + service.getOAuthToken().getExpiresOn());
                    Log.d("msAuth", " getRefreshToken web Demo threadview = [redacted]");
                    Log.d("msAuth", " getExpiresIn  Demo thread = " + service.getOAuthToken().getExpiresIn());
                    MainActivity.exchangeService = service;
                    // In test builds a BackgroundTask5 with code 13 is posted to the UI thread
                    // after the service is published.
                    if (Toggle.testBuild) {
                        activity.runOnUiThread(new BackgroundTask5(owner, (byte) 13));
                    }
                    // When debugExpLog is "true" in any letter case, success overwrites the
                    // expAt38476 entry with an empty string.
                    String debugKey = prefs.getString("debugExpLog", "false");
                    if (debugKey.equalsIgnoreCase("true")) {
                        editor.putString("expAt38476", "").apply();
                    }
                } catch (Exception e) {
                    Log.d("Executor", " 39123 exchangeService: finished" + e.toString());
                    String prefix = " AccessToken  Demo thread = ";
                    RoomScheduleHelpers.logExceptionBuilder(e, new StringBuilder(prefix), "msAuth");
                    if (Toggle.testBuild) {
                        // In test builds the caught exception is handed to a BackgroundTask4 with
                        // code 28 on the UI thread.
                        activity.runOnUiThread(new BackgroundTask4(owner, e, (byte) 28, false));
                    }
                    // The failure path reads debugExpLog from the file named by
                    // MainActivity.appPrefsName, while the success path reads it from
                    // MyPreferenceFile.
                    SharedPreferences prefs = activity.getSharedPreferences(MainActivity.appPrefsName, 0);
                    String debugKey = prefs.getString("debugExpLog", "false");
                    if (debugKey.equalsIgnoreCase("true")) {
                        SharedPreferences.Editor editor = prefs.edit();
                        // With debug logging on, the exception goes to ErrorLogger2.storeException
                        // with a fresh editor and the expAt38476 key, the key the success path
                        // empties.
                        ErrorLogger2.storeException(e, editor, "expAt38476");
                    }
                }
                return null;
            }
        }
    }
}
