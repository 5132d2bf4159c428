/*
 * Click handler whose byte action selects one of two popup buttons. Action 0 bumps and persists a
 * capped dismiss counter and the don't-show-again flag, closes the demo dialog, clears roomBusy,
 * schedules the next popup, and starts a MultiCaseCountDownTimer built from preference strings.
 * Action 1 hides the keyboard from the attendees field, dismisses the attendees dialog and cancels
 * the held timer. When the field has text, it shows a toast and, outside Demo mode, starts a
 * MultiCaseThread with code 2 that receives this listener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.MultiAutoCompleteTextView;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.io.Serializable;

public final class PopupClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 by the preferences form and 1 by the attendees form.
     */
    public final byte action;
    public final MainActivity activity;
    public final Object target;
    /**
     * Holds SharedPreferences for action 0 and a ConnectionAlertDialog for action 1. onClick casts
     * it according to action, so the pairing must match.
     */
    public final Object dialogOrPrefs;
    public final String tag;
    /**
     * Holds the email String for action 0 and the CountDownTimer array for action 1; only index 0
     * of the array is read.
     */
    public final Serializable timers;

    // Constructor 0: Registration popup button handler
    public PopupClickListener(SharedPreferences.Editor prefsEditor, SharedPreferences prefs,
                               MainActivity activity, String uid, String email) {
        this.action = 0;
        this.activity = activity;
        this.target = prefsEditor;
        this.dialogOrPrefs = prefs;
        this.tag = uid;
        this.timers = email;
    }

    // Constructor 1: Meeting attendees popup button handler
    public PopupClickListener(MainActivity activity, MultiAutoCompleteTextView attendeesField,
                       ConnectionAlertDialog attendeesDialog, CountDownTimer[] countDownTimerHolder, String meetingAttendeesFull) {
        this.action = 1;
        this.activity = activity;
        this.target = attendeesField;
        this.dialogOrPrefs = attendeesDialog;
        this.timers = countDownTimerHolder;
        this.tag = meetingAttendeesFull;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SharedPreferences prefs = (SharedPreferences) dialogOrPrefs;
                SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) target;
                int i = activity.dontShowAgainCounter2;
                int i2 = i + 1;
                activity.dontShowAgainCounter2 = i2;
                // The counter is capped at 4: a click at 3 gives 4, and a click at 4 would give 5
                // but is reset to 4.
                if (i2 > 3) {
                    i2 = 4;
                    activity.dontShowAgainCounter2 = 4;
                }
                prefsEditor.putInt("dontShowAgainCounterReg", i2);
                prefsEditor.putBoolean("dontShowAgainCheckedReg", activity.dontShowAgainChecked2);
                prefsEditor.apply();
                Log.d("decideAndShowPopup", "pressed : " + activity.dontShowAgainCounter2);
                Log.d("decideAndShowPopup", "pressed : " + activity.dontShowAgainChecked2);
                activity.demoDisplayDialog.dismiss();
                activity.roomBusy = false;
                activity.scheduleDecisionPopup();
                // Duration and interval come from preference strings defaulting to "61000" and
                // "1000". A non-numeric value makes Integer.parseInt throw before
                // registrationPopupTimer is replaced.
                activity.registrationPopupTimer = new MultiCaseCountDownTimer(this,
                        Integer.parseInt(prefs.getString("countDownTimerSixtySecs", "61000")),
                        Integer.parseInt(prefs.getString("countDownTimerInterval", "1000")), (byte) 0);
                activity.registrationPopupTimer.start();
                break;
            }
            case 1: {
                MultiAutoCompleteTextView attendeesField = (MultiAutoCompleteTextView) target;
                // Focus is requested first; when the field holds focus, clearFocus and
                // hideSoftInputFromWindow dismiss the keyboard attached to this field's window.
                attendeesField.requestFocus();
                if (attendeesField.hasFocus()) {
                    attendeesField.clearFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(attendeesField.getWindowToken(), 0);
                } else {
                    Log.d("defaultAtten: ", "meetingAttendeesFull no focus: ");
                }
                ConnectionAlertDialog attendeesDialog = (ConnectionAlertDialog) dialogOrPrefs;
                if (attendeesDialog.isShowing()) {
                    attendeesDialog.dismiss();
                }
                CountDownTimer[] timerHolder = (CountDownTimer[]) timers;
                // The slot may be null when no timer was stored; only a non-null timer is
                // cancelled.
                if (timerHolder[0] != null) {
                    timerHolder[0].cancel();
                }
                // The comparison with the empty string ignores case, so any non-empty text, even
                // spaces alone, proceeds.
                if (!attendeesField.getText().toString().equalsIgnoreCase("")) {
                    String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
                    if (activity.getConnectedCalendarType().equalsIgnoreCase("Demo")) {
                        activity.showToast(activity.demoModeMessage);
                    } else {
                        activity.showToast(activity.inviteesStatus);
                        // Exceptions from creating or starting the thread are logged, and the
                        // click still completes normally.
                        try {
                            MultiCaseThread task = new MultiCaseThread(this, (byte) 2);
                            task.start();
                        } catch (Exception e) {
                            RoomScheduleHelpers.logExceptionBuilder(e,
                                    AppHelpers.printAndWrap(e, "exp 26819: "), "defaultAtten: ");
                        }
                    }
                }
                break;
            }
        }
    }
}
