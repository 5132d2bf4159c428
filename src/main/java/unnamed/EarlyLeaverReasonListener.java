/*
 * Reacts to a choice in the early-leaver feedback radio group. It marks both feedback flags, shows
 * and prints the text of the selected button, records the first checked reason as an analytics
 * user property and event, clears the stored room status when exitAction is EXIT or BACK, and
 * finally cancels the feedback dialog. The reason buttons and exitAction come from the
 * constructor, while the radio group, dialog and tracker are read from the activity.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class EarlyLeaverReasonListener implements RadioGroup.OnCheckedChangeListener {

    public final MainActivity activity;
    public final View rootView;
    public final RadioButton comingBackButton;
    public final RadioButton complicatedButton;
    public final RadioButton notLikedButton;
    public final RadioButton otherButton;
    /**
     * Compared without regard to case against EXIT and BACK to decide whether the stored room
     * status is cleared.
     */
    public final String exitAction;

    public EarlyLeaverReasonListener(
            MainActivity activity,
            View rootView,
            RadioButton comingBackButton,
            RadioButton complicatedButton,
            RadioButton notLikedButton,
            RadioButton otherButton,
            String exitAction) {
        this.activity = activity;
        this.rootView = rootView;
        this.comingBackButton = comingBackButton;
        this.complicatedButton = complicatedButton;
        this.notLikedButton = notLikedButton;
        this.otherButton = otherButton;
        this.exitAction = exitAction;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        MainActivity activity = this.activity;

        // Both flags are saved as the string true on any change, before the chosen reason is
        // looked at.
        activity.saveEarlyFeedback("true");
        activity.saveLateFeedback("true");

        // The selection is read from the activity's feedbackRadioGroup, not from the group and
        // checkedId arguments passed in.
        int checkedRadioButtonId =
                activity.feedbackRadioGroup.getCheckedRadioButtonId();

        // The button is looked up under rootView and kept in activity.radioButton, whose text
        // feeds both the toast and the console line below.
        activity.radioButton =
                (RadioButton) rootView.findViewById(checkedRadioButtonId);

        // The toast is shown only while the activity is not finishing; the console line is printed
        // either way.
        if (activity.isNotFinishing()) {

            Toast.makeText(
                    activity,
                    activity.radioButton.getText(),
                    Toast.LENGTH_SHORT
            ).show();

        }

        System.out.println(
                "BACKPRESSED enteded finish text=  "
                        + activity.radioButton.getText()
        );

        // Buttons are tested in this fixed order and only the first checked one is recorded, each
        // setting Early_Leaver_Prop and logging an event of the same name with Main screen; when
        // none is checked nothing is sent.
        if (comingBackButton.isChecked()) {

            activity.analyticsTracker.setUserProperty(
                    "Early_Leaver_Prop",
                    "Coming_Back"
            );

            activity.analyticsTracker.logEvent(
                    "Coming_Back",
                    "Main screen"
            );

        } else if (complicatedButton.isChecked()) {

            activity.analyticsTracker.setUserProperty(
                    "Early_Leaver_Prop",
                    "Looks_Complicated"
            );

            activity.analyticsTracker.logEvent(
                    "Looks_Complicated",
                    "Main screen"
            );

        } else if (notLikedButton.isChecked()) {

            activity.analyticsTracker.setUserProperty(
                    "Early_Leaver_Prop",
                    "Did_Not_Like_Look"
            );

            activity.analyticsTracker.logEvent(
                    "Did_Not_Like_Look",
                    "Main screen"
            );

        } else if (otherButton.isChecked()) {

            activity.analyticsTracker.setUserProperty(
                    "Early_Leaver_Prop",
                    "Looking_Something_Else"
            );

            activity.analyticsTracker.logEvent(
                    "Looking_Something_Else",
                    "Main screen"
            );

        }

        // exitAction must be non-null here, since equalsIgnoreCase is called on it.
        if (exitAction.equalsIgnoreCase("EXIT")
                || exitAction.equalsIgnoreCase("BACK")) {

            activity.clearStoredRoomStatus();

        }

        // Cancelling the dialog is the last step and happens whether or not a reason was recorded.
        activity.feedbackDialog.cancel();
    }
}
