/*
 * Dispatches one button of the help screen by kind: 0 admin verification, 1 the licenses screen, 2
 * a dialog of support links, 3 a chat-link dialog, 4 sending a dump file, and anything else the
 * settings screen. Kinds 2 and 3 follow the same steps: fill the builder's params, create and show
 * the dialog, then style its message view and button. Both dialogs close through their positive
 * button's AdminSettingsDialogAction.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import mibeto.FlightBoard.Settings;
import mibeto.MeetingRoomSchedule.Help;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.OpenSourceLicenses;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;

public final class HelpScreenButtonListener implements View.OnClickListener {
    /**
     * Set once; values outside 0 to 4 all fall to the default branch.
     */
    public final byte kind;
    public final Help help;

    /**
     * The preferences argument is not stored. This form always builds kind 2, the support-links
     * dialog.
     */
    public HelpScreenButtonListener(Help activity, SharedPreferences preferences) {
        this.kind = 2;
        this.help = activity;
    }

    /**
     * Any byte is accepted and stored unchecked.
     */
    public HelpScreenButtonListener(Help activity, byte b) {
        this.kind = b;
        this.help = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Help activity = this.help;
                int i = Help.NO_RESULT_CODE;
                // Opens the preference file MyPreferenceFile in private mode (0) before the
                // verification call.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPreferenceFile", 0);
                sharedPreferences.getString("aap_email", "null");
                new fireBase();
                sharedPreferences.getString("firebaseAuthenticationPassword", "");
                activity.getString(R.string.firebaseAdminEmail);
                // The activity is both the receiver and the argument of verifyFirebaseAdmin, which
                // does the work for kind 0.
                activity.verifyFirebaseAdmin(activity);
                return;
            case 1:
                Help activity2 = this.help;
                int i2 = Help.NO_RESULT_CODE;
                // Kind 1 opens the open-source licenses screen, built from the application
                // context.
                Intent intent = new Intent(activity2.getApplicationContext(), OpenSourceLicenses.class);
                intent.setFlags(67108864);
                intent.setFlags(131072);
                // The activity starts it, although the intent was built with the application
                // context.
                activity2.startActivity(intent);
                return;
            case 2:
                Help activity3 = this.help;
                // Each click builds a new builder and dialog, so repeated taps show separate
                // dialogs.
                AlertDialogBuilder builder2 = new AlertDialogBuilder(activity3);
                boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                // params is cast to AlertParams to reach its cancelable and message fields.
                AlertParams alertParams = (AlertParams) builder2.params;
                // The dialog is not cancelable, so it closes only through its positive button.
                alertParams.cancelable = false;
                // Html.fromHtml turns each anchor into a link span. The mailto anchor opens an
                // email client with the subject prefilled.
                alertParams.message = Html.fromHtml("You need advice on HW? <a href =\"http://signage.example/commercial-tablets?utm_source=Meeting%20Room%20Schedule%20App&utm_medium=app&utm_campaign=hardware%20suggestion&utm_content=which_hardware_where_to_get_from_email\">Read here</a><br>You need advice on Wiring? <a href =\"http://signage.example/tablet-wall-mounts-hiding-cables?utm_source=Meeting%20Room%20Schedule%20App&utm_medium=app&utm_campaign=mounting%20and%20hiding&utm_content=mounting_hiding_from_email\">Read here</a><br>You're not sure how to set up your calendar? <a href =\"http://signage.example/ms-exchange-config?utm_source=Meeting%20Room%20Schedule%20App&utm_medium=app&utm_campaign=exchange_connection&utm_content=exchange_connection_from_email\">Microsoft Exchange</a> OR <a href =\"http://signage.example/google-calendar-integration?utm_source=Meeting%20Room%20Schedule%20App&utm_medium=app&utm_campaign=google_connection&utm_content=google_connection_from_email\">Google</a><br>Ask for support <a href =\"mailto:support@signage.example?subject=In-app support request\">support@signage.example</a><br>");
                // The positive button is labelled with okButtonName and handled by
                // AdminSettingsDialogAction kind 18; kind 3 uses kind 20.
                builder2.setPositiveButton(activity3.okButtonName, new AdminSettingsDialogAction((byte) 18));
                AlertDialog a2 = builder2.create();
                // The message view and the button are looked up only after show(), once the dialog
                // content has been built.
                a2.show();
                // The result of findViewSafe is cast to TextView, so the view it finds must be
                // one.
                TextView textView2 = (TextView) AppHelpers.findViewSafe(a2, 16908299);
                // setTextSize with only a float uses scaled pixels, so 20 follows the user's font
                // scale.
                textView2.setTextSize(20.0f);
                // LinkMovementMethod makes the spans clickable. Without it the links are drawn but
                // do nothing when tapped.
                textView2.setMovementMethod(LinkMovementMethod.getInstance());
                // Margins are left, top, right and bottom in pixels: 20, 20, 10 and 0.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(20, 20, 10, 0);
                // Button and margins are styled the same way as in the chat dialog below, so both
                // dialogs look alike.
                Button createButton = AppHelpers.createButton(a2, -1, 20.0f, layoutParams);
                createButton.setPadding(20, 0, 20, 0);
                // styleButton takes the rounded gray background drawable, the button and the
                // colour string #ffffff.
                AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, createButton, "#ffffff");
                return;
            case 3:
                Help activity4 = this.help;
                AlertDialogBuilder builder3 = new AlertDialogBuilder(activity4);
                AlertParams alertParams2 = (AlertParams) builder3.params;
                // The dialog is not cancelable either, so only the positive button dismisses it.
                alertParams2.cancelable = false;
                // A single link makes up the whole message; its curly quotes are written as
                // Unicode escapes.
                alertParams2.message = Html.fromHtml(" <a href =\"http://signage.example/?utm_source=Meeting%20Room%20Schedule%20App&utm_medium=app&utm_campaign=Chat%20with%20us\">Chat with us (\u201cClick here and activate chat on bottom right of browser page\u201d)</a>");
                builder3.setPositiveButton(activity4.okButtonName, new AdminSettingsDialogAction((byte) 20));
                AlertDialog a22 = builder3.create();
                // show runs before the findViewSafe lookup, in the same order as kind 2.
                a22.show();
                TextView textView3 = (TextView) AppHelpers.findViewSafe(a22, 16908299);
                textView3.setTextSize(20.0f);
                // Without LinkMovementMethod the chat link would not respond to taps.
                textView3.setMovementMethod(LinkMovementMethod.getInstance());
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                layoutParams2.setMargins(20, 20, 10, 0);
                Button createButton2 = AppHelpers.createButton(a22, -1, 20.0f, layoutParams2);
                createButton2.setPadding(20, 0, 20, 0);
                AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, createButton2, "#ffffff");
                return;
            case 4:
                // sendDumpFile is static and takes the help activity as its argument; this
                // listener does nothing after it returns.
                Help.sendDumpFile(this.help);
                return;
            // Any other kind, including values above 4, opens Settings.
            default:
                // Settings is started from the help activity with an intent built on the
                // application context.
                this.help.startActivity(new Intent(this.help.getApplicationContext(), Settings.class));
                return;
        }
    }
}
