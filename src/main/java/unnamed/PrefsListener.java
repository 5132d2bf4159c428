/*
 * Firebase listener for one read of a customer-type node: on data, it scans the device children
 * for the admin's group key and applies the first match's license and settings to the config; on
 * data or on failure, it stops the timer and hands the config to resultListener, unless the
 * cloud-calendar load will do that.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import mibeto.MeetingRoomSchedule.fireBase;

/**
 * Read of the whole customer-type node for fireBase.loadConnectionData: the first device of the
 * admin's group, the one whose Email_And_Flight_Board_Password is the admin e-mail and the
 * flight-board password joined by "_", gives its license and settings to the configuration.
 * The time limit is stopped and the configuration handed to the result listener, unless the
 * cloud-calendar load runs too: then that load hands it on once its reads are done.
 */
public final class PrefsListener implements ValueEventListener {
    public final fireBase firebase;
    public final CountDownTimer timer;
    public final String email;
    public final String flightBoardPassword;
    public final boolean cloudCalendarLoad;
    public final MeetingRoomConfigActivity config;
    public final ResultListener resultListener;

    public PrefsListener(fireBase firebase, CountDownTimer timer, String email, String flightBoardPassword,
                         boolean cloudCalendarLoad, MeetingRoomConfigActivity config, ResultListener resultListener) {
        this.firebase = firebase;
        this.timer = timer;
        this.email = email;
        this.flightBoardPassword = flightBoardPassword;
        this.cloudCalendarLoad = cloudCalendarLoad;
        this.config = config;
        this.resultListener = resultListener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Cancelled first, so the time limit cannot fire after an answer has arrived.
        timer.cancel();
        // For example, email x and password y give the key "x_y".
        String group = email + "_" + flightBoardPassword;
        for (DataSnapshot device : snapshot.getChildren()) {
            // hasChild is checked first, so a device without the field is skipped instead of
            // compared.
            if (device.hasChild("Email_And_Flight_Board_Password")
                    && group.equals(UnnamedHelpers.getChildValue(device, "Email_And_Flight_Board_Password"))) {
                fireBase.loadLicenseAndSettings(device, config);
                fireBase.getSettings(device, config);
                // Only the first matching device is applied; with no match, the config is still
                // handed on unchanged.
                break;
            }
        }
        if (!cloudCalendarLoad) {
            resultListener.onResult(config);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.d("firebasevaluesadmin", "group read failed: " + error);
        timer.cancel();
        // A string flag, not a boolean, that marks on the config that the read failed.
        config.readTimeout = "true";
        if (!cloudCalendarLoad) {
            resultListener.onResult(config);
        }
    }
}
