/*
 * Registers a Google Calendar push-notification channel for one calendar and saves the returned
 * channel details to shared preferences. It runs on its own thread, so the blocking request stays
 * off the caller. The caller supplies the preferences and their editor, the activity whose
 * calendarService makes the request, the notification token and the calendar id. Any exception
 * from building, sending or storing is written under a preference key and logged rather than
 * propagated.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.api.services.calendar.model.Channel;

import mibeto.MeetingRoomSchedule.MainActivity;

import org.apache.commons.lang.RandomStringUtils;

public final class WatchChannelThread extends Thread {
    public final MainActivity activity;
    public final String token;
    public final String calendarId;
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    public WatchChannelThread(SharedPreferences.Editor editor, SharedPreferences sharedPreferences, MainActivity mainActivity, String str, String str2) {
        this.activity = mainActivity;
        this.token = str;
        this.calendarId = str2;
        this.editor = editor;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void run() {
        String token = this.token;
        SharedPreferences.Editor editor = this.editor;
        try {
            // Only the token's length is logged; a null token throws here and lands in the catch
            // block.
            Log.d("cloudMessage", "Token length: ".concat(String.valueOf(token.length())));
            // A fresh random 15-digit numeric id is used for the channel on every run.
            String randomNumeric = RandomStringUtils.randomNumeric(15);
            // Registers a push channel so calendar changes are sent to the web hook
            Channel channel = new Channel()
                    .setId(randomNumeric)
                    .setType("web_hook")
                    .setToken(token)
                    .setAddress("https://webhook.example/googleDomainVerificationWithBackend/");
            // execute() makes a blocking network call, which Android does not allow on the main
            // thread. The channel the server returns replaces the request object, so the logs and
            // stored values come from the server's reply.
            channel = activity.calendarService.events().watch(this.calendarId, channel).execute();
            Log.d("channel ", "Address: " + channel.getAddress());
            Log.d("channel ", "getId: " + channel.getId());
            Log.d("channel ", "getKind: " + channel.getKind());
            Log.d("channel ", "getResourceId: " + channel.getResourceId());
            Log.d("channel ", "getResourceUri: " + channel.getResourceUri());
            // The token's value is kept out of the log.
            Log.d("channel ", "getToken: <redacted>");
            Log.d("channel ", "getType: " + channel.getType());
            Log.d("channel ", "getExpiration: " + channel.getExpiration());
            editor.putString("channelID", channel.getId());
            editor.putString("channelKind", channel.getKind());
            editor.putString("channelResourceID", channel.getResourceId());
            // getExpiration() is unboxed by putLong, so a missing expiration would throw here and
            // end up in the catch block.
            editor.putLong("channelTokenExpiry", channel.getExpiration());
            // Records which account the channel was created for by copying GoogleUser, or an empty
            // string when that preference is unset.
            editor.putString("oldChannelCreatedForAccount", this.preferences.getString("GoogleUser", ""));
            editor.putString("channelTokenForNotification", token);
            editor.apply();
        } catch (Exception e2) {
            // On any failure, the exception text is stored under this key, apply() writes it
            // asynchronously, and the exception is then logged with a prefix.
            editor.putString("dumpFileGoogleConnectionError", String.valueOf(e2.toString()));
            editor.apply();
            ErrorLogger.logExceptionBuilder(e2, new StringBuilder("getInstanceId failed: "), "cloudMessage");
        }
    }
}
