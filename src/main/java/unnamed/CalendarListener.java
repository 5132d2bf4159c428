/*
 * Whether firebase is null chooses one of two ways to fill config. Either callback ends by calling
 * the result listener once with that same config object, so the caller gets an answer whether the
 * read succeeds or fails. Both callbacks cancel the timer before doing anything else.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import mibeto.MeetingRoomSchedule.fireBase;

/**
 * A single read of fireBase.loadConnectionData. It stops the read's time limit, fills the shared
 * configuration and hands it to the result listener. Made with the database helper it reads the
 * device node (License and Settings); made without, the Update_OD node: the newest build number
 * (Update_Version_OD, into bookingText) and where the update is downloaded from (Download_Url_OD,
 * into bookingColor). A failed read hands the configuration on marked readTimeout "true".
 */
public final class CalendarListener implements ValueEventListener {
    public final fireBase firebase;
    public final CountDownTimer timer;
    public final MeetingRoomConfigActivity config;
    public final ResultListener resultListener;

    public CalendarListener(fireBase firebase, CountDownTimer timer, MeetingRoomConfigActivity config, ResultListener resultListener) {
        this.firebase = firebase;
        this.timer = timer;
        this.config = config;
        this.resultListener = resultListener;
    }

    public CalendarListener(CountDownTimer timer, MeetingRoomConfigActivity config, ResultListener resultListener) {
        this(null, timer, config, resultListener);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Cancelling first stops the time limit from running out after the read has already
        // answered.
        timer.cancel();
        if (firebase != null) {
            // Here the helper serves only as a switch: both reads go through static methods of
            // fireBase.
            fireBase.loadLicenseAndSettings(snapshot, config);
            fireBase.getSettings(snapshot, config);
        } else {
            // A missing child leaves the config field as it was, so any earlier value stays.
            if (snapshot.hasChild("Update_Version_OD")) {
                config.bookingText = UnnamedHelpers.getChildValue(snapshot, "Update_Version_OD");
            }
            if (snapshot.hasChild("Download_Url_OD")) {
                config.bookingColor = UnnamedHelpers.getChildValue(snapshot, "Download_Url_OD");
            }
        }
        resultListener.onResult(config);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.d("firebasevaluesadmin", "read failed: " + error);
        timer.cancel();
        // A failure still goes through onResult, so the listener must check readTimeout to tell it
        // from real data.
        config.readTimeout = "true";
        resultListener.onResult(config);
    }
}
