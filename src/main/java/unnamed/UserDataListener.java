/*
 * Handles the answer to a user-record request. It parses the answer as JSON and fills a
 * FirebaseValues with fireBase's two readers. It then applies the values to the login screen with
 * this device's identifier, pushes them into the settings, and asks for the image urls. Any
 * exception stops the chain at that step and is only logged.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

import mibeto.MeetingRoomSchedule.LogIn1;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

/**
 * The user record fetched after sign-in (JSON): read under the database keys as the device node is
 * on the Play services path (fireBase.loadLicenseAndSettings, getSettings), applied by the login
 * screen and to the preferences the room display reads, then its pictures are fetched over REST
 * (which ends on the room display).
 */
public final class UserDataListener implements LogSink {
    public final LogIn1 activity;
    public final boolean isUserSignin;

    public UserDataListener(LogIn1 activity, boolean isUserSignin) {
        this.activity = activity;
        this.isUserSignin = isUserSignin;
    }

    @Override
    public void onResponse(Object response) {
        try {
            // String.valueOf accepts a String or a JSONObject answer. A null answer becomes the
            // text "null", which fails parsing and is logged.
            RecordNode record = new RecordNode(new JSONObject(String.valueOf(response)));
            FirebaseValues config = new FirebaseValues();
            // Both readers fill config before anything applies it, so the screen and the settings
            // see the complete values.
            fireBase.loadLicenseAndSettings(record, config);
            fireBase.getSettings(record, config);
            activity.applyConfig(config, AppContext.getInstance().getDeviceIdentifier());
            new SettingsListener(new fireBase(), config, activity, true, null).applySettings();
            activity.requestImageUrls();
        } catch (Exception e) {
            Log.d("volleyLib", "user record not readable: " + e);
        }
    }
}
