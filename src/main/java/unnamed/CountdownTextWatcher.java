/*
 * Restarts a countdown in MainActivity on every edit of the watched field. afterTextChanged
 * cancels the activity's current timer and stores a newly started MultiCaseCountDownTimer, built
 * from two SharedPreferences values and given this watcher. The other two TextWatcher callbacks
 * are empty.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class CountdownTextWatcher implements TextWatcher {
    public final MainActivity activity;
    public final SharedPreferences preferences;
    public final TextView label;
    public final EditText input;

    public CountdownTextWatcher(MainActivity mainActivity, SharedPreferences sharedPreferences, TextView textView, EditText editText) {
        this.activity = mainActivity;
        this.preferences = sharedPreferences;
        this.label = textView;
        this.input = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        MainActivity mainActivity = this.activity;
        // The previous timer is cancelled before it is replaced, so each edit postpones expiry and
        // only the newest timer keeps running.
        CountDownTimer countDownTimer = mainActivity.currentTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The defaults are the strings 21000 and 1000. A stored value that is not an integer
        // string makes parseInt throw NumberFormatException inside the text callback.
        mainActivity.currentTimer = new MultiCaseCountDownTimer(this, Integer.parseInt(this.preferences.getString("countDownTimerTwentySecs", "21000")), Integer.parseInt(this.preferences.getString("countDownTimerInterval", "1000")), (byte) 4).start();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
