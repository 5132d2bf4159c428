/*
 * Replaces the Calendar push channel in three stages: onPreExecute builds a client on the UI
 * thread, doInBackground stops the stored channel, and onPostExecute starts CalendarChannelTask.
 * When Play Services are available the client uses the previously connected account through the
 * fragment's credential; otherwise it uses a stored access token. The channel ids live in the
 * private preference file and are cleared only after a successful stop.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.calendar.Calendar;
import com.google.api.services.calendar.model.Channel;

import mibeto.MeetingRoomSchedule.Conn_frag_google;

/**
 * Before a Google calendar is connected: stops the push channel opened for the previously
 * connected account (channelID, channelResourceID), with that account's credential, then opens
 * the new account's channel and saves the connection ({@link CalendarChannelTask}). A channel that
 * cannot be stopped is logged and left to expire.
 */
public class StopChannelTask extends AsyncTask<Void, Void, Void> {
    public final Conn_frag_google connFragment;
    public final SharedPreferences prefs;
    public Calendar calendarService;

    public StopChannelTask(Conn_frag_google connFragment) {
        this.connFragment = connFragment;
        this.prefs = connFragment.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
    }

    @Override
    public void onPreExecute() {
        // Built on the UI thread, as the credential needs it; the old account's credential is used.
        try {
            String oldAccount = prefs.getString("oldChannelCreatedForAccount", "");
            if (connFragment.isPlayServicesAvailable()) {
                GoogleAccountCredential credential = connFragment.credential;
                // This changes the selected account of the fragment's own credential object, so
                // later users of that credential see the old account until it is set again.
                credential.setSelectedAccountName(oldAccount);
                calendarService = new Calendar.Builder(AndroidHttp.newCompatibleTransport(), JacksonFactory.getDefaultInstance(), credential)
                        .setApplicationName("Google Calendar API").build();
            } else {
                GoogleCredential credential = new GoogleCredential().setAccessToken(prefs.getString("gooCalRESTAccessTokenForOldChannel", ""));
                calendarService = new Calendar.Builder(AndroidHttp.newCompatibleTransport(), JacksonFactory.getDefaultInstance(), credential).build();
            }
        } catch (Exception e) {
            Log.d("channel", "stop channel client: " + e);
        }
    }

    @Override
    public Void doInBackground(Void... params) {
        String channelId = prefs.getString("channelID", "");
        // There is nothing to stop when no channel id is stored or no client was built; returning
        // early still leads to onPostExecute.
        if (channelId.isEmpty() || calendarService == null) {
            return null;
        }
        try {
            Channel channel = new Channel();
            channel.setId(channelId);
            channel.setResourceId(prefs.getString("channelResourceID", ""));
            calendarService.channels().stop(channel).execute();
            // The ids are cleared only after the stop call returns, so after a failed stop the
            // next run of this task tries the same channel again.
            prefs.edit().putString("channelID", "").putString("channelResourceID", "").apply();
        } catch (Exception e) {
            Log.d("channel", "stop channel: " + e);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Runs whether or not the stop happened, so the new channel is opened in every case.
        new CalendarChannelTask(connFragment).execute();
    }
}
