/*
 * Counts down, logging each tick, and when the time runs out shows the main activity's demo popup
 * dialog if the activity has flagged it for display. The flag value is logged before that
 * decision. Every branch of both switches does the same work, so kind does not change behaviour.
 * The activity is reached through the MainActivityHost presenter, and its dialog and flag are read
 * only at finish time.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class DemoPopupTimer extends CountDownTimer
{
    /**
     * Selects a switch branch in onFinish and onTick; values 0 to 4 and any other value all lead
     * to identical code.
     */
    public final byte kind;
    public final MainActivityHost presenter;

    /**
     * n is the total countdown length and n2 the tick interval, both in milliseconds, as
     * CountDownTimer expects; for example, 5000 and 1000 give a tick about every second and
     * onFinish after about five seconds.
     */
    public DemoPopupTimer(final MainActivityHost presenter, final long n, final long n2, final byte kind) {
        super(n, n2);
        this.kind = kind;
        this.presenter = presenter;
    }

    /**
     * CountDownTimer delivers onTick and onFinish through a Handler on the thread that created it,
     * so building the timer on the main thread lets onFinish show the dialog there.
     */
    @Override
    public final void onFinish() {
        switch (kind) {
            case 0: {
                Log.d("InitialPopup", "Finish timer 2 ");
                final StringBuilder sb = new StringBuilder("alertDialogDemoDisplayPopupShow:  ");
                // The activity is read only when the timer ends, so any change the activity makes
                // to the flag or dialog after the timer starts is honoured.
                final MainActivity c0 = this.presenter.activity;
                AppHelpers.logAppended(sb, c0.demoPopupShown, "InitialPopup");
                // The dialog is shown only when the flag is set and a dialog exists; a missing
                // dialog is skipped rather than dereferenced.
                if (c0.demoPopupShown && c0.demoPopupDialog != null) {
                    Log.d("InitialPopup", "alertDialogDemoDisplayPopup.show():  ");
                    // The check on the activity's state comes after the log line, so the log
                    // appears even when the dialog is then not shown.
                    if (c0.isNotFinishing()) {
                        c0.demoPopupDialog.show();
                    }
                }
                return;
            }

            case 1: {
                Log.d("InitialPopup", "Finish timer 2 ");
                final StringBuilder sb2 = new StringBuilder("alertDialogDemoDisplayPopupShow:  ");
                final MainActivity c2 = this.presenter.activity;
                AppHelpers.logAppended(sb2, c2.demoPopupShown, "InitialPopup");
                // Kind 1 repeats the kind 0 sequence exactly: log, read the flag, then show the
                // dialog when all three conditions hold.
                if (c2.demoPopupShown && c2.demoPopupDialog != null) {
                    Log.d("InitialPopup", "alertDialogDemoDisplayPopup.show():  ");
                    if (c2.isNotFinishing()) {
                        c2.demoPopupDialog.show();
                    }
                }
                return;
            }

            case 2: {
                Log.d("InitialPopup", "Finish timer 2 ");
                final StringBuilder sb3 = new StringBuilder("alertDialogDemoDisplayPopupShow:  ");
                final MainActivity c3 = this.presenter.activity;
                AppHelpers.logAppended(sb3, c3.demoPopupShown, "InitialPopup");
                if (c3.demoPopupShown && c3.demoPopupDialog != null) {
                    Log.d("InitialPopup", "alertDialogDemoDisplayPopup.show():  ");
                    if (c3.isNotFinishing()) {
                        c3.demoPopupDialog.show();
                    }
                }
                return;
            }

            case 3: {
                Log.d("InitialPopup", "Finish timer 2 ");
                final StringBuilder sb4 = new StringBuilder("alertDialogDemoDisplayPopupShow:  ");
                final MainActivity c4 = this.presenter.activity;
                AppHelpers.logAppended(sb4, c4.demoPopupShown, "InitialPopup");
                if (c4.demoPopupShown && c4.demoPopupDialog != null) {
                    Log.d("InitialPopup", "alertDialogDemoDisplayPopup.show():  ");
                    if (c4.isNotFinishing()) {
                        c4.demoPopupDialog.show();
                    }
                }
                return;
            }

            case 4: {
                Log.d("InitialPopup", "Finish timer 2 ");
                final StringBuilder sb5 = new StringBuilder("alertDialogDemoDisplayPopupShow:  ");
                final MainActivity c5 = this.presenter.activity;
                AppHelpers.logAppended(sb5, c5.demoPopupShown, "InitialPopup");
                if (c5.demoPopupShown && c5.demoPopupDialog != null) {
                    Log.d("InitialPopup", "alertDialogDemoDisplayPopup.show():  ");
                    if (c5.isNotFinishing()) {
                        c5.demoPopupDialog.show();
                    }
                }
                return;
            }


            default: {
                Log.d("InitialPopup", "Finish timer 2 ");
                final StringBuilder sb6 = new StringBuilder("alertDialogDemoDisplayPopupShow:  ");
                final MainActivity c6 = this.presenter.activity;
                AppHelpers.logAppended(sb6, c6.demoPopupShown, "InitialPopup");
                // Negative kinds and values above 4 land here and behave just as kinds 0 to 4 do.
                if (c6.demoPopupShown && c6.demoPopupDialog != null) {
                    Log.d("InitialPopup", "alertDialogDemoDisplayPopup.show():  ");
                    if (c6.isNotFinishing()) {
                        c6.demoPopupDialog.show();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onTick(final long n) {
        switch (kind) {
            case 0: {
                // Ticks only log; the remaining-time argument n is not used.
                Log.d("InitialPopup", "Timer 2");
                return;
            }

            case 1: {
                Log.d("InitialPopup", "Timer 2");
                return;
            }

            case 2: {
                Log.d("InitialPopup", "Timer 2");
                return;
            }

            case 3: {
                Log.d("InitialPopup", "Timer 2");
                return;
            }

            case 4: {
                Log.d("InitialPopup", "Timer 2");
                return;
            }


            default:{
                Log.d("InitialPopup", "Timer 2");
                return;
            }
        }
    }
}
