/*
 * Registers a webhook push channel on the selected Google Calendar, then records the Google
 * connection in shared preferences and returns to MainActivity. AsyncTask runs the three steps in
 * order: onPreExecute builds calendarService on the UI thread, doInBackground uses it for the
 * blocking events().watch call and stores the returned channel details, and onPostExecute
 * dismisses the progress dialog, writes the Google settings and blanks the Exchange and server
 * ones. The channel token and account are read once in the constructor, so preference changes made
 * after construction are not seen by this task. If building the service fails, calendarService
 * stays null and doInBackground ends in its catch block.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.calendar.Calendar;
import com.google.api.services.calendar.model.Channel;

import mibeto.MeetingRoomSchedule.Conn_frag_google;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import org.apache.commons.lang.RandomStringUtils;

public final class CalendarChannelTask extends AsyncTask<Void, Void, Void> {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor prefsEditor;
    public final String channelToken;
    public final String createdAccount;
    public final Conn_frag_google connFragment;
    public Calendar calendarService;

    public CalendarChannelTask(Conn_frag_google connFragment) {
        super();
        this.connFragment = connFragment;

        // The same "MyPreferenceFile" is read and written again in onPostExecute, so the channel
        // keys and the connection keys end up in one file.
        this.prefs = connFragment.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        this.prefsEditor = prefs.edit();

        // Both values default to an empty string when nothing has been stored yet; the token is
        // sent unchanged as the channel token.
        this.channelToken = prefs.getString("channelTokenForNotification", "");
        this.createdAccount = prefs.getString("channelCreatedForAccount", "");
    }

    @Override
    public final Void doInBackground(Void... params) {
        final SharedPreferences.Editor prefsEditor = this.prefsEditor;
        try {
            // Each run makes a fresh 15-digit id, so every execution asks for a new channel rather
            // than renewing an earlier one.
            String channelID = RandomStringUtils.randomNumeric(15);
            Channel channel = new Channel();
            channel.setId(channelID);
            channel.setType("web_hook");
            channel.setToken(channelToken);
            channel.setAddress("https://webhook.example/googleDomainVerificationWithBackend/");
            // execute() does network I/O and blocks until the server answers, which is why this
            // runs in doInBackground and not in onPreExecute.
            Channel returnedChannel = calendarService.events().watch(connFragment.selectedCalendarID, channel).execute();
            Log.d("channel ", "Address: " + returnedChannel.getAddress());
            Log.d("channel ", "getId: " + returnedChannel.getId());
            Log.d("channel ", "getKind: " + returnedChannel.getKind());
            Log.d("channel ", "getResourceId: " + returnedChannel.getResourceId());
            Log.d("channel ", "getResourceUri: " + returnedChannel.getResourceUri());
            // Only whether a token came back is logged, never its value.
            Log.d("channel ", "getToken: " + (returnedChannel.getToken() != null ? "<hidden>" : "null"));
            Log.d("channel ", "getType: " + returnedChannel.getType());
            Log.d("channel ", "getExpiration: " + returnedChannel.getExpiration());
            prefsEditor.putString("channelID", returnedChannel.getId());
            prefsEditor.putString("channelKind", returnedChannel.getKind());
            prefsEditor.putString("channelResourceID", returnedChannel.getResourceId());
            prefsEditor.putLong("channelTokenExpiry", returnedChannel.getExpiration());
            prefsEditor.putString("oldChannelCreatedForAccount", createdAccount);
            // These keys are written only when watch succeeds; on failure the previously stored
            // channel values stay as they were.
            prefsEditor.apply();
        } catch (Exception ex) {
            // Any exception, including one from a null calendarService, stores its text under this
            // key instead of the channel data.
            prefsEditor.putString("dumpFileGoogleConnectionError", String.valueOf(ex.toString()));
            prefsEditor.apply();
            Log.d("channel", "Ex 1130 : " + ex);
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        StringBuilder builder = new StringBuilder("openNewChannel : ");
        ErrorLogger.appendAndLog(builder, createdAccount, "channel ");
        final Conn_frag_google connFragment = this.connFragment;
        GoogleAccountCredential credential1 = connFragment.credential;
        // The account must be selected before the Calendar client is built, so that calls made
        // through credential1 act for createdAccount.
        credential1.setSelectedAccountName(createdAccount);
        // Fallback credential holding a bearer token stored in preferences; it is an empty string
        // if none was saved.
        GoogleCredential credential2 = new GoogleCredential().setAccessToken(prefs.getString("gooCalRESTAccessTokenForOldChannel", ""));
        try {

            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();

            // With Play Services the account credential is used; without them the client relies
            // only on the stored access token.
            if (connFragment.isPlayServicesAvailable()) {
                calendarService =
                        new com.google.api.services.calendar.Calendar.Builder(
                                transport, jsonFactory, credential1)
                                .setApplicationName("Google Calendar API")
                                .build();
            } else {
                calendarService =
                        new com.google.api.services.calendar.Calendar.Builder(
                                transport, jsonFactory, credential2)
                                .build();
            }

        } catch (Exception ex) {
            ErrorLogger.logException(ex, " 1091 : ", ex, "channel ");
        }
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        final Conn_frag_google connFragment = this.connFragment;

        // Dismissing only when the dialog is showing avoids dismissing a dialog that is already
        // closed.
        if (connFragment.progressDialog.isShowing())
            connFragment.progressDialog.dismiss();

        // A separate editor from the field; its writes are applied together by the apply call
        // below.
        SharedPreferences prefs = connFragment.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        connFragment.usernameText.setText(connFragment.userName);
        prefsEditor.putString("demoSelected", "false");
        prefsEditor.putString("GoogleUser", connFragment.userName);
        prefsEditor.putString("SelectedCalendar", connFragment.selectedCalendar);
        prefsEditor.putString("selectedCalendarID", connFragment.selectedCalendarID);
        prefsEditor.putString("calendarArray", connFragment.calendarNames);
        prefsEditor.putString("calendarIdsArray", connFragment.calendarIds);
        prefsEditor.putString("Save&Exit", "google");
        prefsEditor.putString("connectedCalendar", "Google");
        prefsEditor.putString("connectedCalendarType", "Google");
        prefsEditor.putString("ConnSetMainActCheck", "false");
        // From here every Exchange, local-path and server field is blanked, so only the Google
        // connection stays configured.
        prefsEditor.putString("ExchangeTenant", "");
        prefsEditor.putString("ExchangeUser", "");
        prefsEditor.putString("ExchangeUrl", "");
        prefsEditor.putString("ExchangePwd", "");
        prefsEditor.putString("ExchangeResource", "");
        prefsEditor.putString("IsExchangeResource", "false");
        prefsEditor.putString("SelectedCalendarExchange", "");
        prefsEditor.putString("SelectedCalendarAddressExchange", "");
        prefsEditor.putString("selectedCalendarIDExchange", "");
        prefsEditor.putString("calendarArrayExchange", "");
        prefsEditor.putString("calendarArrayAddressExchange", "");
        prefsEditor.putString("calendarIdsArrayExchange", "");
        prefsEditor.putString("LocalPath", "");
        prefsEditor.putString("ServerUser", "");
        prefsEditor.putString("ServerUrl", "");
        prefsEditor.putString("ServerPwd", "");
        prefsEditor.putString("displayParsingMessage", "true");
        prefsEditor.apply();

        ObjectHolder h = new ObjectHolder((byte) 21);
        h.first = connFragment;
        h.second = connFragment.getString(R.string.ConnGoogleToast1);
        h.postToUiThread();

        ActionDispatcher d = new ActionDispatcher((byte) 25, false);
        d.target = prefs;
        d.initFastRefreshRate();

        // Resets the Exchange token-refresh retry state: the error text becomes empty and the
        // counter 0.
        SharedPreferences set = connFragment.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = set.edit();
        ed.putString("exchangeTokenRefreshErrorStored","");
        ed.putInt("exchangeTokenRefreshTriesCounterStored",0);
        ed.apply();

        String check = set.getString("debugExpLog", "false");
        // The reset time is recorded only when "debugExpLog" holds "true", compared without regard
        // to case.
        if (check.equalsIgnoreCase("true")) {
            String time = java.util.Calendar.getInstance().getTime().toString();
            ed.putString("resetExchangeTokenRefreshRetries", time).apply();
        }

        connFragment.analytics.setUserProperty("Calendar_Connected_Prop", "Google_Connection");
        connFragment.analytics.logEvent("Google_Connected", "Google connection");

        Intent intent = new Intent(connFragment, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        connFragment.startActivity(intent);

    }
}
