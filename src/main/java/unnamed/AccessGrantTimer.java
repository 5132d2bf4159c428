/*
 * CountDownTimer that takes back a granted access when time runs out. onTick does nothing, and
 * onFinish resets MainActivity's permission flags and identity fields in one pass. Timing comes
 * from the millisInFuture and countDownInterval passed to the constructor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * How long an employee's badge or PIN unlocks the room screen ("accessGrantTimeout" seconds).
 * When it runs out the access is withdrawn: the admin unlock, the booking, check-in and release
 * permissions and the identified employee are cleared. kind 1 is the PIN/badge grant.
 */
public class AccessGrantTimer extends CountDownTimer {
    public final MainActivity activity;
    public final SharedPreferences.Editor editor;
    public final byte kind;

    public AccessGrantTimer(MainActivity activity, long millisInFuture, long countDownInterval, SharedPreferences.Editor editor, byte kind) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Log.d("tester", "access grant expired");
        // onFinish only assigns fixed values, so running it again, or after access was already
        // withdrawn, gives the same end state. Every permission flag ends false, and both user
        // fields end empty rather than null.
        activity.adminUnlocked = false;
        activity.connectedFlag = false;
        activity.canBookRoom = false;
        activity.canCheckIn = false;
        activity.canRelease = false;
        activity.resetRelayRights();
        // A badge's rights (MainActivity.onBadgeRead) end too.
        activity.authenticated = activity.calendarSyncing = activity.isCheckedIn = activity.billingReady = false;
        activity.checkedInUser = "";
        activity.checkedInEmail = "";
    }
}
