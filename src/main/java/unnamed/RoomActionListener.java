/*
 * Handles taps on a meeting-room screen, choosing one of four flows by a byte code fixed at
 * construction: release (0), check-in (1), book room (2), or a room-information dialog for any
 * other code. The first three flows clear the card buffer, then test the RFID and PIN modes, the
 * booking-functionality preferences and several room-state flags. On that test they either ask for
 * a card or PIN and record the pending operation, or show a not-allowed message. Otherwise they
 * may open a relay, then show a license/connection error dialog, a countdown confirmation dialog,
 * or a booking time dialog. All state is read from and written to the shared MainActivity and the
 * preference objects passed in, and each return path of onClick ends with
 * accountSettingsEnabledFromWebAdmin.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Its five fields are final and set once by a constructor, while every flag it tests is read from
 * the activity at click time, so one instance gives current answers on repeated taps.
 */
public final class RoomActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 select the three numbered cases, and every other
     * value, negatives included, falls to the default room-information flow.
     */
    public final byte actionCode;
    public final MainActivity activity;
    /**
     * Read for the outer gate keys (rfidAuthBookingFunctionality, pinAuthBookingFunctionality) and
     * for the qbicGpioFound and qbicGpioRelayStatus keys that decide whether a relay command is
     * sent.
     */
    public final SharedPreferences bookingPrefs;
    /**
     * Used only for writes: the pending operation under rfidPerformedOperation, the dumpFile
     * diagnostic entries, and the picture error text.
     */
    public final SharedPreferences.Editor prefsEditor;
    /**
     * Read for the inner authentication checks, the countdown durations and the topHeaderInfo
     * keys; it is a different object from bookingPrefs, so the same key name can hold different
     * values in each.
     */
    public final SharedPreferences settingsPrefs;


    // Initializes a RoomActionListener for action code 0 (release).
    public RoomActionListener(SharedPreferences.Editor prefsEditor, SharedPreferences bookingPrefs,
                              SharedPreferences settingsPrefs, MainActivity activity) {
        // The parameter order differs from the other constructor. Both preference arguments share
        // the type SharedPreferences, so swapping bookingPrefs and settingsPrefs at a call site
        // compiles without error but makes the gates read the wrong store.
        this.actionCode = 0;
        this.activity = activity;
        this.bookingPrefs = bookingPrefs;
        this.prefsEditor = prefsEditor;
        this.settingsPrefs = settingsPrefs;
    }

    // Initializes the RoomActionListener with dependencies and an action code.
    public RoomActionListener(MainActivity activity, SharedPreferences bookingPrefs, SharedPreferences settingsPrefs,
                              SharedPreferences.Editor editor, byte actionCode) {
        // The code is stored unchecked; any value outside 0 to 2 makes the listener open the
        // room-information dialog.
        this.actionCode = actionCode;
        this.activity = activity;
        this.bookingPrefs = bookingPrefs;
        this.settingsPrefs = settingsPrefs;
        this.prefsEditor = editor;
    }

    /**
     * Dispatches on actionCode. Every case finishes by calling accountSettingsEnabledFromWebAdmin
     * and returning, so a new early exit must also make that call to keep the behavior of the
     * other paths.
     */
    @Override
    public final void onClick(View view) {
        byte actionCode = this.actionCode;
        MainActivity activity = this.activity;
        SharedPreferences.Editor prefsEditor = this.prefsEditor;
        SharedPreferences settingsPrefs = this.settingsPrefs;
        SharedPreferences bookingPrefs = this.bookingPrefs;
        // 0: release, 1: check-in, 2: book room, otherwise: top header info
        switch (actionCode) {
            case 0:
                // This activity.mainActivity reference is the Context for the license check, the
                // inflater and both dialog builders in this case.
                MainActivity mainActivity = activity.mainActivity;
                try {
                    boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
                // The card buffer is emptied and bookingInProgress reset before the checks; only
                // the authentication and not-allowed paths below set it back to true.
                activity.cardTagBuffer = "";
                activity.bookingInProgress = false;
                // This gate is true when a mode's booking functionality is not "false" and, for
                // RFID, calendarSyncing, isMeetingOngoing and canRelease are all false, and, for
                // PIN, connectedFlag and qbicRelayRelease are both false. Any one of those flags
                // being set sends the tap to the release path instead. For example, with RFID on,
                // pref "true" and canRelease true, the gate fails and the release dialog opens.
                if ((activity.rfidAuthEnabled && !bookingPrefs.getString("rfidAuthBookingFunctionality", "false").equalsIgnoreCase("false")
                        || activity.hasEmployeeSelected && !bookingPrefs.getString("pinAuthBookingFunctionality", "false").equalsIgnoreCase("false"))
                        && (!activity.rfidAuthEnabled || !activity.calendarSyncing && !activity.isMeetingOngoing && !activity.canRelease)
                        && (!activity.hasEmployeeSelected || !activity.connectedFlag && !activity.qbicRelayRelease)) {
                    // Inside the gate the user is prompted only if not yet authenticated and the
                    // same feature key reads exactly "true" in settingsPrefs. Otherwise, such as
                    // an RFID user already authenticated, the tap is refused below.
                    if (activity.hasEmployeeSelected && !activity.adminUnlocked && settingsPrefs.getString("pinAuthBookingFunctionality", "false").equalsIgnoreCase("true")
                            || activity.rfidAuthEnabled && !activity.authenticated && settingsPrefs.getString("rfidAuthBookingFunctionality", "false").equalsIgnoreCase("true")) {
                        // When both RFID and PIN modes are on, this order makes the card prompt
                        // win and the PIN dialog is never shown.
                        if (activity.rfidAuthEnabled) {
                            if (activity.isNotFinishing()) {
                                Toast.makeText(activity, activity.cardAuthMessage, Toast.LENGTH_SHORT).show();
                            }
                            // Records "release" as the operation waiting on a card; the refusal
                            // path below writes an empty string to the same key.
                            prefsEditor.putString("rfidPerformedOperation", "release").apply();
                        } else if (activity.hasEmployeeSelected) {
                            // The PIN dialog receives the tapped view and the operation name
                            // "release".
                            activity.showPinDialog(view, "release");
                        }
                        activity.bookingInProgress = true;
                    } else {
                        // Clears any pending card operation and stores a plain-text reason under
                        // dumpFileRfidScanResult before the refusal toast.
                        prefsEditor.putString("rfidPerformedOperation", "").apply();
                        prefsEditor.putString("dumpFileRfidScanResult", "release: Not allowed").apply();
                        if (activity.isNotFinishing()) {
                            Toast.makeText(activity, activity.hostReleaseMessage, Toast.LENGTH_SHORT).show();
                        }
                        activity.bookingInProgress = true;
                    }
                } else {
                    // The relay is opened only in PIN mode with qbicRelayRelease set, GPIO found,
                    // and a stored status equal to the close string. The default for a missing
                    // status is that same close string, so an absent status counts as closed and
                    // triggers the open command.
                    if (activity.hasEmployeeSelected && activity.qbicRelayRelease && bookingPrefs.getString("qbicGpioFound", "false").equalsIgnoreCase("true") && bookingPrefs.getString("qbicGpioRelayStatus", activity.getString(R.string.qbicGpioRelayClose)).equalsIgnoreCase(activity.getString(R.string.qbicGpioRelayClose))) {
                        activity.sendRelayCommand(activity.getString(R.string.qbicGpioRelayOpen));
                    }
                    // Mode 0 is Context.MODE_PRIVATE. These settings are used for the online-mode
                    // test and are also handed to the confirmation button's listener below.
                    SharedPreferences preferences = activity.getSharedPreferences(MainActivity.settingsPrefsName, 0);
                    new LicenseChecker();
                    // Online mode without a license: show the connection message dialog
                    if (!LicenseChecker.isLicensed(mainActivity) && preferences.getString("modeOfAppFirebase", "online").equalsIgnoreCase("online")) {
                        AlertDialogBuilder builder2 = new AlertDialogBuilder(mainActivity);
                        ((DialogParams) builder2.params).message = ErrorLogger2.buildErrorMessage(new StringBuilder().append(activity.internetLostMessage).append(activity.dialogPrefix).append(" > "), activity.dialogBody, "\n");
                        // Only a positive button is set. The byte 21 distinguishes this dialog's
                        // action from the check-in (23) and booking (24) versions of the same
                        // dialog.
                        builder2.setPositiveButton(activity.okLabel, new AdminSettingsDialogAction((byte) 21));
                        AppAlertDialog box = builder2.create();
                        // The styling below runs whether or not show() ran, since only show() is
                        // guarded by the finishing check.
                        if (activity.isNotFinishing()) {
                            box.show();
                        }
                        box.getWindow().getAttributes();
                        // One params object is shared by all three buttons: wrap-content size,
                        // 20-pixel margins on left, top and right and none at the bottom. The
                        // repeated setMargins calls re-apply the same values.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(20, 20, 20, 0);
                        ((TextView) box.findViewById(android.R.id.message)).setTextSize(20);
                        Button btnnocty = box.getButton(DialogInterface.BUTTON_NEGATIVE);
                        btnnocty.setTextSize(20);
                        btnnocty.setPadding(40, 0, 40, 0);
                        btnnocty.setLayoutParams(params);
                        // Color.parseColor returns the ARGB int for the hex string, and the
                        // round-trip through String.valueOf and Integer.parseInt yields that same
                        // int.
                        btnnocty.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#2e7971"))));
                        btnnocty.setBackgroundResource(R.drawable.rounded_corner_white_backgrnd);

                        Button btnyscty = box.getButton(DialogInterface.BUTTON_POSITIVE);
                        btnyscty.setTextSize(20);
                        params.setMargins(20, 20, 20, 0);
                        btnyscty.setLayoutParams(params);
                        btnyscty.setPadding(40, 0, 40, 0);
                        btnyscty.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#2e7971"))));
                        btnyscty.setBackgroundResource(R.drawable.rounded_corner_white_backgrnd);

                        Button btnscty = box.getButton(DialogInterface.BUTTON_NEUTRAL);
                        btnscty.setTextSize(20);
                        btnscty.setPadding(40, 0, 40, 0);
                        params.setMargins(20, 20, 20, 0);
                        btnscty.setLayoutParams(params);
                        btnscty.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#2e7971"))));
                        btnscty.setBackgroundResource(R.drawable.rounded_corner_white_backgrnd);
                    } else if (activity.eventsLoaded) {
                        // A one-element array lets the cancel, OK and dismiss listeners, built
                        // before the timer exists, reach the timer stored into slot 0 at the end
                        // of this block.
                        final CountDownTimer[] timerArray = new CountDownTimer[1];
                        // The release button is disabled before the dialog appears; nothing in
                        // this method re-enables it.
                        activity.releaseButton.setEnabled(false);
                        LayoutInflater inflater = LayoutInflater.from(mainActivity);
                        View releaseView;


                        // Inflate the appropriate release layout based on screen size preference
                        if (MainActivity.useSmallLayout) {
                            releaseView = inflater.inflate(R.layout.release_layout_small, null);
                        } else {
                            releaseView = inflater.inflate(R.layout.release_layout, null);
                        }

                        // Both the small and normal release layouts must define meetingTitle,
                        // meetingName, timer, ok and cancel, or these lookups return null and the
                        // setText calls below fail.
                        TextView meetingTitle = releaseView.findViewById(R.id.meetingTitle);
                        TextView customSplashText = releaseView.findViewById(R.id.meetingName);

                        TextView timerText = releaseView.findViewById(R.id.timer);
                        Button okButton = releaseView.findViewById(R.id.ok);
                        Button cancelButton = releaseView.findViewById(R.id.cancel);

                        // Set button labels
                        okButton.setText(activity.yesLabel);
                        cancelButton.setText(activity.noLabel);

                        AlertDialogBuilder builder = new AlertDialogBuilder(mainActivity);
                        ((DialogParams) builder.params).view = releaseView;

                        // Set meeting title and splash text
                        meetingTitle.setText(activity.releasePrompt);
                        // The meetingName view is filled with appStartTimestamp, not a meeting
                        // name.
                        customSplashText.setText(activity.appStartTimestamp);

                        // Cancel button click listener
                        cancelButton.setOnClickListener(new MultiClickListener(this, timerArray, (byte) 11));

                        // OK button click listener to trigger action
                        okButton.setOnClickListener(new ActionClickListener(this, timerArray, preferences, (byte) 9));

                        // Create & show dialog
                        activity.mainDialog = builder.create();
                        // The dialog is kept on activity.mainDialog, so the activity holds a
                        // reference to it; the dismiss handler set next uses code 2 and the same
                        // timer slot.
                        if (activity.isNotFinishing()) {
                            activity.mainDialog.show();
                        }

                        // dialog Dismiss callback
                        activity.mainDialog.setOnDismissListener(new DismissHandler(this, timerArray, (byte) 2));


                        // Duration and tick interval come from countDownTimerFifteenSecs (default
                        // "15000") and countDownTimerInterval (default "1000"), parsed with
                        // Integer.parseInt. A non-numeric stored value throws
                        // NumberFormatException after the dialog is already shown. Code 0 marks
                        // this as the release timer, and start() returns the timer stored in slot
                        // 0.
                        timerArray[0] = new KeyFetchTimer(this, Integer.parseInt(settingsPrefs.getString("countDownTimerFifteenSecs", "15000")), Integer.parseInt(settingsPrefs.getString("countDownTimerInterval", "1000")), timerText, (byte) 0).start();
                    }
                }
                activity.accountSettingsEnabledFromWebAdmin();
                return;
            // Check-in follows the release pattern with its own flags (isCheckedIn, canCheckIn,
            // qbicRelayCheckIn), its own messages and its own listener codes.
            case 1:
                MainActivity mainActivity2 = activity.mainActivity;
                try {
                    boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                String[] calendarScopes2 = MainActivity.CALENDAR_SCOPES;
                activity.cardTagBuffer = "";
                activity.bookingInProgress = false;


                // Any one of calendarSyncing, isMeetingOngoing, isCheckedIn or canCheckIn in RFID
                // mode, or connectedFlag or qbicRelayCheckIn in PIN mode, lets check-in proceed
                // past this gate.
                if ((activity.rfidAuthEnabled && !bookingPrefs.getString("rfidAuthBookingFunctionality",
                        "false").equalsIgnoreCase("false")
                        || activity.hasEmployeeSelected && !bookingPrefs.getString("pinAuthBookingFunctionality",
                        "false").equalsIgnoreCase("false"))
                        && (!activity.rfidAuthEnabled || !activity.calendarSyncing && !activity.isMeetingOngoing
                        && !activity.isCheckedIn && !activity.canCheckIn)
                        && (!activity.hasEmployeeSelected || !activity.connectedFlag && !activity.qbicRelayCheckIn)) {
                    if (activity.hasEmployeeSelected && !activity.adminUnlocked && settingsPrefs.getString("pinAuthBookingFunctionality", "false").equalsIgnoreCase("true")
                            || activity.rfidAuthEnabled && !activity.authenticated && settingsPrefs.getString("rfidAuthBookingFunctionality", "false").equalsIgnoreCase("true")) {
                        if (activity.rfidAuthEnabled) {
                            if (activity.isNotFinishing()) {
                                Toast.makeText(activity, activity.cardAuthMessage, Toast.LENGTH_SHORT).show();
                            }
                            // Records "checkIn" as the pending card operation; the spelling must
                            // match whatever consumes rfidPerformedOperation.
                            prefsEditor.putString("rfidPerformedOperation", "checkIn").apply();
                        } else if (activity.hasEmployeeSelected) {
                            activity.showPinDialog(view, "checkIn");
                        }
                        activity.bookingInProgress = true;
                    } else {
                        prefsEditor.putString("rfidPerformedOperation", "").apply();
                        // Stores the refusal reason "checkin: Not allowed" for the diagnostic dump
                        // key.
                        prefsEditor.putString("dumpFileRfidScanResult", "checkin: Not allowed").apply();
                        if (activity.isNotFinishing()) {
                            Toast.makeText(activity, activity.checkInHostOrAttendeeMessage, Toast.LENGTH_SHORT).show();
                        }
                        activity.bookingInProgress = true;
                    }
                } else {
                    // Same relay rule as release, but keyed on qbicRelayCheckIn.
                    if (activity.hasEmployeeSelected && activity.qbicRelayCheckIn && bookingPrefs.getString(
                            "qbicGpioFound", "false").equalsIgnoreCase("true")
                            && bookingPrefs.getString("qbicGpioRelayStatus", activity.getString(R.string.qbicGpioRelayClose))
                            .equalsIgnoreCase(activity.getString(R.string.qbicGpioRelayClose))) {
                        activity.sendRelayCommand(activity.getString(R.string.qbicGpioRelayOpen));
                    }
                    SharedPreferences sharedPreferences2 = activity.getSharedPreferences(
                            MainActivity.settingsPrefsName, 0);
                    new LicenseChecker();
                    // The license and online-mode test is identical to release; the dialog differs
                    // only in its action code 23.
                    if (!LicenseChecker.isLicensed(mainActivity2) &&
                            sharedPreferences2.getString("modeOfAppFirebase", "online")
                                    .equalsIgnoreCase("online")) {
                        AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(mainActivity2);
                        ((DialogParams) alertDialogBuilder2.params).message = ErrorLogger2.buildErrorMessage(new
                                StringBuilder().append(activity.internetLostMessage).
                                append(activity.dialogPrefix).append(" > "), activity.dialogBody,
                                "\n");
                        alertDialogBuilder2.setPositiveButton(activity.okLabel, new AdminSettingsDialogAction((byte) 23));
                        AppAlertDialog dialog2 = alertDialogBuilder2.create();
                        if (activity.isNotFinishing()) {
                            dialog2.show();
                        }
                        dialog2.getWindow().getAttributes();
                        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params3.setMargins(20, 20, 20, 0);
                        ((TextView) dialog2.findViewById(android.R.id.message)).setTextSize(20);
                        Button btnnocty3 = dialog2.getButton(DialogInterface.BUTTON_NEGATIVE);
                        btnnocty3.setTextSize(20);
                        btnnocty3.setPadding(40, 0, 40, 0);
                        btnnocty3.setLayoutParams(params3);
                        btnnocty3.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#2e7971"))));
                        btnnocty3.setBackgroundResource(R.drawable.rounded_corner_white_backgrnd);

                        Button btnyscty3 = dialog2.getButton(DialogInterface.BUTTON_POSITIVE);
                        btnyscty3.setTextSize(20);
                        params3.setMargins(20, 20, 20, 0);
                        btnyscty3.setLayoutParams(params3);
                        btnyscty3.setPadding(40, 0, 40, 0);
                        btnyscty3.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#2e7971"))));
                        btnyscty3.setBackgroundResource(R.drawable.rounded_corner_white_backgrnd);

                        Button btnscty3 = dialog2.getButton(DialogInterface.BUTTON_NEUTRAL);
                        btnscty3.setTextSize(20);
                        btnscty3.setPadding(40, 0, 40, 0);
                        params3.setMargins(20, 20, 20, 0);
                        btnscty3.setLayoutParams(params3);
                        btnscty3.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#2e7971"))));
                        btnscty3.setBackgroundResource(R.drawable.rounded_corner_white_backgrnd);
                    } else {
                        // Unlike release, the check-in dialog has no eventsLoaded guard, so it
                        // opens whenever the license test passes.
                        activity.checkInFab.setEnabled(false);
                        // Same single-slot holder pattern as release, shared by the three buttons
                        // and the dismiss listener.
                        final CountDownTimer[] timerArray2 = new CountDownTimer[1];
                        LayoutInflater inflater2 = LayoutInflater.from(mainActivity2);
                        View checkInView;
                        if (MainActivity.useSmallLayout) {
                            checkInView = inflater2.inflate(R.layout.checkin_layout_small, null);
                        } else {
                            checkInView = inflater2.inflate(R.layout.checkin_layout, null);
                        }
                        TextView checkInMeetingTitle = checkInView.findViewById(R.id.meetingTitle);
                        TextView meetingPrefix = checkInView.findViewById(R.id.meetingName);
                        TextView checkInTimer = checkInView.findViewById(R.id.timer);
                        Button checkInOkButton = checkInView.findViewById(R.id.ok);
                        Button checkInCancelButton = checkInView.findViewById(R.id.cancel);
                        // The check-in layouts add a third button with id bookRoom, which release
                        // layouts do not need.
                        Button checkInBookRoomButton = checkInView.findViewById(R.id.bookRoom);

                        checkInOkButton.setText(activity.yesLabel);
                        checkInCancelButton.setText(activity.noLabel);
                        checkInBookRoomButton.setText(activity.bookRoomLabel);

                        AlertDialogBuilder alertDialogBuilder3 = new AlertDialogBuilder(mainActivity2);
                        ((DialogParams) alertDialogBuilder3.params).view = checkInView;

                        checkInMeetingTitle.setText(activity.checkInPrompt);
                        // The meetingName view here shows cachedEventId.
                        meetingPrefix.setText(activity.cachedEventId);

                        checkInCancelButton.setOnClickListener(new MultiClickListener(this, timerArray2, (byte) 12));

                        // Logs currentItemId just before the OK listener is attached.
                        Log.d("updateingEvent", "release_appointment:4199 " + activity.currentItemId);
                        // OK and bookRoom both use BookRoomClickListener, but with the timer slot
                        // and the button in opposite argument order, so the overload chosen
                        // differs between the two buttons.
                        checkInOkButton.setOnClickListener(new BookRoomClickListener(this, timerArray2, checkInBookRoomButton));


                        checkInBookRoomButton.setOnClickListener(new BookRoomClickListener(this, checkInBookRoomButton, timerArray2));

                        // Create and show the check-in dialog
                        activity.freeSlotTimer = alertDialogBuilder3.create();
                        // The check-in dialog is stored in activity.freeSlotTimer and shown only
                        // while the activity is not finishing.
                        if (activity.isNotFinishing()) {
                            activity.freeSlotTimer.show();
                        }
                        // The dismiss listener receives the bookRoom button and the timer slot.
                        activity.freeSlotTimer.setOnDismissListener(new DismissActionListener
                                (this, timerArray2, checkInBookRoomButton));

                        // Same duration keys and defaults as release, with code 1 to mark the
                        // check-in timer.
                        timerArray2[0] = new KeyFetchTimer(this, Integer.parseInt(settingsPrefs.
                                getString("countDownTimerFifteenSecs", "15000")),
                                Integer.parseInt(settingsPrefs.getString
                                        ("countDownTimerInterval", "1000")), checkInTimer, (byte) 1).start();

                    }
                }
                activity.accountSettingsEnabledFromWebAdmin();
                return;
            // Booking splits the gate differently: the RFID conditions sit in the outer test and
            // the PIN conditions in a nested one. A failing nested test falls through to the
            // booking flow instead of refusing.
            case 2:
                MainActivity mainActivity4 = activity.mainActivity;
                String[] calendarScopes3 = MainActivity.CALENDAR_SCOPES;
                activity.cardTagBuffer = "";
                activity.bookingInProgress = false;
                // Here billingReady replaces canRelease or canCheckIn as the RFID flag that lets
                // booking past the gate.
                if (((activity.rfidAuthEnabled && !bookingPrefs.getString("rfidAuthBookingFunctionality", "false").equalsIgnoreCase("false")) || (activity.hasEmployeeSelected && !bookingPrefs.getString("pinAuthBookingFunctionality", "false").equalsIgnoreCase("false")))
                        && (!activity.rfidAuthEnabled || (!activity.calendarSyncing && !activity.isMeetingOngoing && !activity.billingReady))) {
                    // If the PIN condition fails (connectedFlag or qbicRelayBook set), control
                    // skips both returns and reaches the license check below. Booking sends no
                    // relay command on any path.
                    if (!activity.hasEmployeeSelected || (!activity.connectedFlag && !activity.qbicRelayBook)) {
                        // Same prompt test as the other cases, written with explicit parentheses;
                        // unauthenticated users are prompted and the method returns.
                        if ((activity.hasEmployeeSelected && !activity.adminUnlocked && settingsPrefs.getString("pinAuthBookingFunctionality", "false").equalsIgnoreCase("true")) || ((activity.rfidAuthEnabled && !activity.authenticated) && settingsPrefs.getString("rfidAuthBookingFunctionality", "false").equalsIgnoreCase("true"))) {
                            if (activity.rfidAuthEnabled) {
                                if (activity.isNotFinishing()) {
                                    Toast.makeText(activity, activity.cardAuthMessage, Toast.LENGTH_SHORT).show();
                                }
                                prefsEditor.putString("rfidPerformedOperation", "bookRoom").apply();
                            } else if (activity.hasEmployeeSelected) {
                                activity.showPinDialog(view, "bookRoom");
                            }
                            activity.bookingInProgress = true;
                            // This early return repeats the settings call that the other cases
                            // reach at their end.
                            activity.accountSettingsEnabledFromWebAdmin();
                            return;
                        }
                        // Authenticated but gated out: clears the pending operation, records
                        // "book: Not allowed", shows the refusal and returns.
                        prefsEditor.putString("rfidPerformedOperation", "").apply();
                        prefsEditor.putString("dumpFileRfidScanResult", "book: Not allowed").apply();
                        if (activity.isNotFinishing()) {
                            Toast.makeText(activity, activity.authorizedBookMessage, Toast.LENGTH_SHORT).show();
                        }
                        activity.bookingInProgress = true;
                        activity.accountSettingsEnabledFromWebAdmin();
                        return;
                    }
                }
                final SharedPreferences preferences2 = activity.getSharedPreferences(MainActivity.settingsPrefsName, 0);
                // A one-element flag holds the license result; it starts false and becomes true
                // only when isLicensed returns true.
                boolean[] licensed = {false};
                new LicenseChecker();
                if (LicenseChecker.isLicensed(mainActivity4)) {
                    licensed[0] = true;
                }
                // Unlicensed and online, with a missing key treated as online, shows the error
                // dialog with action code 24 instead of booking.
                if (!licensed[0] && preferences2.getString("modeOfAppFirebase", "online").equalsIgnoreCase("online")) {
                    AlertDialogBuilder alertDialogBuilder5 = new AlertDialogBuilder(mainActivity4);
                    ((DialogParams) alertDialogBuilder5.params).message = ErrorLogger2.buildErrorMessage(new StringBuilder().append(activity.internetLostMessage).append(activity.dialogPrefix).append(" > "), activity.dialogBody, "\n");
                    alertDialogBuilder5.setPositiveButton(activity.okLabel, new AdminSettingsDialogAction((byte) 24));
                    AppAlertDialog dialog5 = alertDialogBuilder5.create();
                    if (activity.isNotFinishing()) {
                        dialog5.show();
                    }
                    dialog5.getWindow().getAttributes();
                    LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params5.setMargins(20, 20, 20, 0);
                    ((TextView) dialog5.findViewById(android.R.id.message)).setTextSize(20);
                    Button btnnocty5 = dialog5.getButton(DialogInterface.BUTTON_NEGATIVE);
                    btnnocty5.setTextSize(20);
                    btnnocty5.setPadding(40, 0, 40, 0);
                    btnnocty5.setLayoutParams(params5);
                    btnnocty5.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#2e7971"))));
                    btnnocty5.setBackgroundResource(R.drawable.rounded_corner_white_backgrnd);

                    Button btnyscty5 = dialog5.getButton(DialogInterface.BUTTON_POSITIVE);
                    btnyscty5.setTextSize(20);
                    params5.setMargins(20, 20, 20, 0);
                    btnyscty5.setLayoutParams(params5);
                    btnyscty5.setPadding(40, 0, 40, 0);
                    btnyscty5.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#2e7971"))));
                    btnyscty5.setBackgroundResource(R.drawable.rounded_corner_white_backgrnd);

                    Button btnscty5 = dialog5.getButton(DialogInterface.BUTTON_NEUTRAL);
                    btnscty5.setTextSize(20);
                    btnscty5.setPadding(40, 0, 40, 0);
                    params5.setMargins(20, 20, 20, 0);
                    btnscty5.setLayoutParams(params5);
                    btnscty5.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#2e7971"))));
                    btnscty5.setBackgroundResource(R.drawable.rounded_corner_white_backgrnd);
                } else {
                    // The appPrefsName store, separate from the settings store used above, holds
                    // busyFreeBar and receives the proposed booking time.
                    boolean eventsLoaded = activity.eventsLoaded;
                    SharedPreferences preferences3 = activity.getSharedPreferences(MainActivity.appPrefsName, 0);
                    if (eventsLoaded) {
                        // The book icon is disabled whenever events are loaded. A calendarProvider
                        // other than "exchange" or "google", compared without case, leaves only
                        // that effect.
                        activity.bookIcon.setEnabled(false);
                        if (activity.calendarProvider.equalsIgnoreCase("exchange")) {
                            activity.invitesAdded = false;
                            if (activity.attendeeFetchFlag) {
                                // Only the Exchange branch starts RoomBookingTask, and only when
                                // attendeeFetchFlag is set; it runs before the visibility check,
                                // whichever dialog follows.
                                new RoomBookingTask(activity, (byte) 0).execute(new Void[0]);
                            }
                            Log.d("BookRoomVisible : ", "line 4145 bookRoomVisible: " + activity.bookRoomVisible);
                            // busyFreeBar defaults to "busy", so a missing key sends the tap to
                            // the time-proposal path even when bookRoomVisible is true.
                            if (activity.bookRoomVisible && !preferences3.getString("busyFreeBar", "busy").equalsIgnoreCase("busy")) {
                                // The unit string is "mins" unless useBlocks is set, then
                                // "blocks"; appStartFlag is cleared on this path and set on the
                                // other.
                                activity.handleAccessResult(!activity.useBlocks ? "mins" : "blocks", true);
                                activity.appStartFlag = false;
                            } else {
                                activity.appStartFlag = true;
                                Calendar calendar = Calendar.getInstance();
                                // countryCode is passed as Locale's language argument, so month
                                // abbreviations follow that code. The two date patterns differ
                                // only in whether the month or the day comes first.
                                SimpleDateFormat timeDisplay = new SimpleDateFormat("MMM-dd-yyyy", new Locale(activity.countryCode));
                                SimpleDateFormat timeDisplay24 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode));
                                SimpleDateFormat timeDisplay1 = new SimpleDateFormat("h:mm a", new Locale(activity.countryCode));
                                SimpleDateFormat timeDisplay124 = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
                                String unit;
                                if (!activity.useBlocks) {
                                    // Round up to the next quarter hour
                                    Date date = new Date();
                                    // Rounds up to the next quarter hour. At 10:07 the remainder
                                    // is 7, 8 minutes are added, giving 10:15. At exactly 10:15
                                    // the remainder is 0, so 15 are added and the result is 10:30.
                                    // Seconds are zeroed.
                                    int modulo = date.getMinutes() % 15;
                                    calendar.setTime(date);
                                    calendar.add(Calendar.MINUTE, 15 - modulo);
                                    calendar.set(Calendar.SECOND, 0);
                                    unit = "mins";
                                } else {
                                    // morningStart must have two-digit hours at positions 0 to 1
                                    // and minutes at positions 3 to 4, so "08:30" gives hour 8 and
                                    // minute 30 today. A shorter string throws
                                    // StringIndexOutOfBoundsException, and non-digits throw
                                    // NumberFormatException.
                                    int startHour = Integer.parseInt(activity.morningStart.substring(0, 2));
                                    int startMinute = Integer.parseInt(activity.morningStart.substring(3, 5));
                                    calendar.set(Calendar.HOUR_OF_DAY, startHour);
                                    calendar.set(Calendar.MINUTE, startMinute);
                                    calendar.set(Calendar.SECOND, 0);
                                    unit = "blocks";
                                }
                                // These are read after the adjustment, so an add that crosses
                                // midnight rolls the year, month and day forward as well.
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH);
                                int day = calendar.get(Calendar.DAY_OF_MONTH);
                                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                                int minute = calendar.get(Calendar.MINUTE);
                                StringBuilder logLine = ErrorLogger2.startLogLine("year: ", year, month, " month: ", "1 day: ");
                                ErrorLogger2.appendLogValues(logLine, day, " hour: ", hour, " minute: ");
                                Log.d("timetodisplay", logLine.append(minute).append(" second: 0").toString());
                                SharedPreferences.Editor editor = preferences3.edit();
                                editor.putString("bookRoomOtherTimeYear", String.valueOf(year));
                                // Calendar.MONTH is zero-based, so March, held as 2, is stored as
                                // "3". The other parts are stored unpadded, for example hour 9 as
                                // "9", while seconds are always the literal "00".
                                editor.putString("bookRoomOtherTimeMonth", String.valueOf(month + 1));
                                editor.putString("bookRoomOtherTimeDay", String.valueOf(day));
                                editor.putString("bookRoomOtherTimeHour", String.valueOf(hour));
                                editor.putString("bookRoomOtherTimeMinute", String.valueOf(minute));
                                editor.putString("bookRoomOtherTimeSecond", "00");
                                editor.apply();
                                // invitesAdded is set true only on this time-proposal path; the
                                // visible-bar path leaves it false.
                                activity.invitesAdded = true;
                                // The text is the date and time joined by a space, 12-hour ("h:mm
                                // a", e.g. 10:15 AM) unless use24HourFormat selects "HH:mm"
                                // (10:15). The date order follows whether monthDayLabel equals
                                // "Month day".
                                activity.showOtherTimeDialog(30,
                                        TextJoiner.join(activity.monthDayLabel.equalsIgnoreCase("Month day") ? timeDisplay.format(calendar.getTime())
                                                : timeDisplay24.format(calendar.getTime()), " ",
                                                !activity.use24HourFormat ? timeDisplay1.format(calendar.getTime())
                                                        : timeDisplay124.format(calendar.getTime())), "today", unit, "morning");
                            }
                        } else if (activity.calendarProvider.equalsIgnoreCase("google")) {
                            // The Google branch mirrors Exchange without RoomBookingTask. It calls
                            // runConnectionCheck instead of handleAccessResult and
                            // showOtherTimeDialog2 instead of showOtherTimeDialog.
                            activity.invitesAdded = false;
                            if (activity.bookRoomVisible && !preferences3.getString("busyFreeBar", "busy").equalsIgnoreCase("busy")) {
                                Log.d("ANRbug 1", "bookRoomVisible " + activity.bookRoomVisible);
                                activity.runConnectionCheck(!activity.useBlocks ? "mins" : "blocks", true);
                                activity.appStartFlag = false;
                            } else {
                                activity.appStartFlag = true;
                                Calendar calendar2 = Calendar.getInstance();
                                SimpleDateFormat timeDisplay2 = new SimpleDateFormat("MMM-dd-yyyy", new Locale(activity.countryCode));
                                SimpleDateFormat timeDisplay24_2 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode));
                                SimpleDateFormat timeDisplay1_2 = new SimpleDateFormat("h:mm a", new Locale(activity.countryCode));
                                SimpleDateFormat timeDisplay124_2 = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
                                String unit2;
                                // Same quarter-hour or morning-start rule as the Exchange branch,
                                // producing the same stored keys.
                                if (!activity.useBlocks) {
                                    // Round up to the next quarter hour
                                    Date date2 = new Date();
                                    int modulo2 = date2.getMinutes() % 15;
                                    calendar2.setTime(date2);
                                    calendar2.add(Calendar.MINUTE, 15 - modulo2);
                                    calendar2.set(Calendar.SECOND, 0);
                                    unit2 = "mins";
                                } else {
                                    int startHour2 = Integer.parseInt(activity.morningStart.substring(0, 2));
                                    int startMinute2 = Integer.parseInt(activity.morningStart.substring(3, 5));
                                    calendar2.set(Calendar.HOUR_OF_DAY, startHour2);
                                    calendar2.set(Calendar.MINUTE, startMinute2);
                                    calendar2.set(Calendar.SECOND, 0);
                                    unit2 = "blocks";
                                }
                                int year2 = calendar2.get(Calendar.YEAR);
                                int month2 = calendar2.get(Calendar.MONTH);
                                int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
                                int hour2 = calendar2.get(Calendar.HOUR_OF_DAY);
                                int minute2 = calendar2.get(Calendar.MINUTE);
                                StringBuilder logLine2 = ErrorLogger2.startLogLine("year: ", year2, month2, " month: ", "1 day: ");
                                ErrorLogger2.appendLogValues(logLine2, day2, " hour: ", hour2, " minute: ");
                                Log.d("timetodisplay", logLine2.append(minute2).append(" second: 0").toString());
                                SharedPreferences.Editor editor2 = preferences3.edit();
                                editor2.putString("bookRoomOtherTimeYear", String.valueOf(year2));
                                editor2.putString("bookRoomOtherTimeMonth", String.valueOf(month2 + 1));
                                editor2.putString("bookRoomOtherTimeDay", String.valueOf(day2));
                                editor2.putString("bookRoomOtherTimeHour", String.valueOf(hour2));
                                editor2.putString("bookRoomOtherTimeMinute", String.valueOf(minute2));
                                editor2.putString("bookRoomOtherTimeSecond", "00");
                                editor2.apply();
                                activity.invitesAdded = true;


                                // The date and time strings are joined by plain concatenation here
                                // rather than TextJoiner, giving the same date, space, time
                                // layout.
                                String dateText = activity.monthDayLabel.equalsIgnoreCase("Month day") ? timeDisplay2.format(calendar2.getTime())
                                        : timeDisplay24_2.format(calendar2.getTime());


                                String timeText = !activity.use24HourFormat ? timeDisplay1_2.format(calendar2.getTime())
                                        : timeDisplay124_2.format(calendar2.getTime());

                                Log.d("ANRbug 1", "bookRoomVisible" + activity.bookRoomVisible);
                                activity.showOtherTimeDialog2(30, dateText + " " + timeText, "today", unit2, "morning");
                            }
                        }
                    }
                }
                // Reached after the error dialog, either provider branch, or when events are not
                // loaded.
                activity.accountSettingsEnabledFromWebAdmin();
                return;
            // Every code other than 0, 1 and 2 lands here. The table row is disabled first and
            // bookingInProgress reset, and the card buffer is cleared after the try block.
            default:
                activity.tableRow.setEnabled(false);
                activity.bookingInProgress = false;
                try {
                    boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                activity.cardTagBuffer = "";
                // The prompt fires for any unauthenticated RFID user, with no preference check, or
                // for a locked PIN user whose pinAccessValue equals the whole-screen string.
                if (activity.rfidAuthEnabled && !activity.authenticated
                        || activity.hasEmployeeSelected && !activity.adminUnlocked
                        && activity.pinAccessValue.equalsIgnoreCase(activity.getString(R.string.wholeScreen))) {
                    if (activity.rfidAuthEnabled) {
                        if (activity.isNotFinishing()) {
                            Toast.makeText(activity, activity.cardAuthMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else if (activity.hasEmployeeSelected) {
                        // The PIN dialog's operation name is the whole-screen string itself.
                        activity.showPinDialog(view, activity.getString(R.string.wholeScreen));
                    }
                    // The table row is re-enabled only on this prompt path; after the information
                    // dialog opens it stays disabled.
                    activity.tableRow.setEnabled(true);
                    activity.bookingInProgress = true;
                } else {
                    // The relay opens only for an unlocked PIN user with whole-screen access,
                    // found GPIO, and a closed or missing relay status.
                    if (activity.hasEmployeeSelected && activity.adminUnlocked &&
                            activity.pinAccessValue.equalsIgnoreCase(activity.getString(R.string.wholeScreen))
                            && bookingPrefs.getString("qbicGpioFound", "false")
                            .equalsIgnoreCase("true") &&
                            bookingPrefs.getString("qbicGpioRelayStatus", activity.getString(R.string.qbicGpioRelayClose))
                                    .equalsIgnoreCase(activity.getString(R.string.qbicGpioRelayClose))) {
                        activity.sendRelayCommand(activity.getString(R.string.qbicGpioRelayOpen));
                    }
                    LayoutInflater layoutInflater = LayoutInflater.from(activity.mainActivity);
                    View dialogView;
                    if (MainActivity.useSmallLayout) {
                        dialogView = layoutInflater.inflate(R.layout.top_header_info_small, null);
                    } else {
                        dialogView = layoutInflater.inflate(R.layout.top_header_info, null);
                    }
                    // This builder takes activity itself as Context, while the other cases use
                    // activity.mainActivity.
                    AlertDialogBuilder builder3 = new AlertDialogBuilder(activity);
                    ((DialogParams) builder3.params).view = dialogView;


                    TextView tv_topHeaderInfo = dialogView.findViewById(R.id.tv_topHeaderInfo);

                    TextView tv_firstBulletTopHeaderInfo = dialogView.findViewById(R.id.tv_firstBulletTopHeaderInfo);
                    TextView tv_firstBulletPointTopHeaderInfo = dialogView.findViewById(R.id.tv_firstBulletPointTopHeaderInfo);

                    TextView tv_secondBulletTopHeaderInfo = dialogView.findViewById(R.id.tv_secondBulletTopHeaderInfo);
                    TextView tv_secondBulletPointTopHeaderInfo = dialogView.findViewById(R.id.tv_secondBulletPointTopHeaderInfo);

                    TextView tv_thirdBulletTopHeaderInfo = dialogView.findViewById(R.id.tv_thirdBulletTopHeaderInfo);
                    TextView tv_thirdBulletPointTopHeaderInfo = dialogView.findViewById(R.id.tv_thirdBulletPointTopHeaderInfo);


                    TextView tv_fourthBulletTopHeaderInfo = dialogView.findViewById(R.id.tv_fourthBulletTopHeaderInfo);
                    TextView tv_fourthBulletPointTopHeaderInfo = dialogView.findViewById(R.id.tv_fourthBulletPointTopHeaderInfo);

                    TextView tv_fifthBulletTopHeaderInfo = dialogView.findViewById(R.id.tv_fifthBulletTopHeaderInfo);
                    TextView tv_fifthBulletPointTopHeaderInfo = dialogView.findViewById(R.id.tv_fifthBulletPointTopHeaderInfo);

                    ImageView iv_topHeaderInfo = dialogView.findViewById(R.id.iv_topHeaderInfo);

                    Button ok2 = dialogView.findViewById(R.id.ok);
                    ok2.setText(activity.okLabel);


                    // topHeaderInfoState is only read and logged; nothing else here depends on it.
                    String value = settingsPrefs.getString("topHeaderInfoState", "false");
                    Log.d("topheader", value);

                    // "Default text" acts as the not-customized marker, compared without case. A
                    // custom text saved as "default text" is therefore treated as no custom text.
                    String text = settingsPrefs.getString("topHeaderInfoText", "Default text");
                    Log.d("topheader", text);

                    boolean sideLoadToggle = Toggle.sideLoadEnabled;
                    // attendeeFetchFlag selects between two default layouts. When set, five
                    // amenity bullets are shown; when clear, three are shown and the fourth and
                    // fifth are hidden.
                    if (activity.attendeeFetchFlag) {
                        if (text.equalsIgnoreCase("Default text")) {
                            tv_topHeaderInfo.setText(activity.roomDescription);
                            tv_firstBulletPointTopHeaderInfo.setText(activity.airConditioningLabel);
                            tv_secondBulletPointTopHeaderInfo.setText(activity.amenityVideoConferencing);
                            tv_thirdBulletPointTopHeaderInfo.setText(activity.amenityFlipChart);
                            tv_fourthBulletPointTopHeaderInfo.setText(activity.projectorLabel);
                            tv_fifthBulletPointTopHeaderInfo.setText(activity.whiteboardLabel);
                        } else {
                            // Custom text replaces the description, and all five bullet pairs are
                            // hidden so only the header text remains.
                            tv_topHeaderInfo.setText(text);
                            tv_firstBulletTopHeaderInfo.setVisibility(View.GONE);
                            tv_firstBulletPointTopHeaderInfo.setVisibility(View.GONE);

                            tv_secondBulletTopHeaderInfo.setVisibility(View.GONE);
                            tv_secondBulletPointTopHeaderInfo.setVisibility(View.GONE);

                            tv_thirdBulletTopHeaderInfo.setVisibility(View.GONE);
                            tv_thirdBulletPointTopHeaderInfo.setVisibility(View.GONE);

                            tv_fourthBulletTopHeaderInfo.setVisibility(View.GONE);
                            tv_fourthBulletPointTopHeaderInfo.setVisibility(View.GONE);

                            tv_fifthBulletTopHeaderInfo.setVisibility(View.GONE);
                            tv_fifthBulletPointTopHeaderInfo.setVisibility(View.GONE);
                        }

                    } else {
                        if (text.equalsIgnoreCase("Default text")) {
                            tv_topHeaderInfo.setText(activity.roomDescription);
                            tv_firstBulletPointTopHeaderInfo.setText(activity.airConditioningLabel);
                            tv_secondBulletPointTopHeaderInfo.setText(activity.amenityVideoConferencing);
                            // Without attendeeFetchFlag, the third bullet shows
                            // remainingMinutesLabel instead of an amenity, and both its marker and
                            // its text are given a separate color.
                            tv_thirdBulletPointTopHeaderInfo.setText(activity.remainingMinutesLabel);
                            String accentColor = ThemeColors.accent;
                            tv_thirdBulletTopHeaderInfo.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#b73428"))));
                            tv_thirdBulletPointTopHeaderInfo.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#b73428"))));
                            tv_fourthBulletTopHeaderInfo.setVisibility(View.GONE);
                            tv_fourthBulletPointTopHeaderInfo.setVisibility(View.GONE);

                            tv_fifthBulletTopHeaderInfo.setVisibility(View.GONE);
                            tv_fifthBulletPointTopHeaderInfo.setVisibility(View.GONE);
                        } else {
                            tv_topHeaderInfo.setText(text);

                            tv_firstBulletTopHeaderInfo.setVisibility(View.GONE);
                            tv_firstBulletPointTopHeaderInfo.setVisibility(View.GONE);

                            tv_secondBulletTopHeaderInfo.setVisibility(View.GONE);
                            tv_secondBulletPointTopHeaderInfo.setVisibility(View.GONE);

                            tv_thirdBulletTopHeaderInfo.setVisibility(View.GONE);
                            tv_thirdBulletPointTopHeaderInfo.setVisibility(View.GONE);

                            tv_fourthBulletTopHeaderInfo.setVisibility(View.GONE);
                            tv_fourthBulletPointTopHeaderInfo.setVisibility(View.GONE);

                            tv_fifthBulletTopHeaderInfo.setVisibility(View.GONE);
                            tv_fifthBulletPointTopHeaderInfo.setVisibility(View.GONE);
                        }
                    }


                    // Use the configured picture if it can be decoded, else the bundled default
                    try {
                        // A missing key gives "", and decodeFile returns null when the path cannot
                        // be decoded. Both cases fall to the bundled drawable without writing the
                        // toggle pref.
                        String newText = settingsPrefs.getString("topHeaderInfoPicture", "");
                        Bitmap b = BitmapFactory.decodeFile(newText);
                        if ((!newText.equalsIgnoreCase("")) && (b != null)) {
                            iv_topHeaderInfo.setImageBitmap(b);
                            // The toggle is written "true" only after a successful decode. An
                            // exception writes "false" and leaves the layout's own image in place.
                            activity.saveBookingPref("toggle_topHeaderInfoPicture", "true");
                        } else {
                            iv_topHeaderInfo.setImageResource(R.drawable.top_header_info_pic);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // commit() writes synchronously, unlike the apply() calls elsewhere, so
                        // the error text is stored before the handler continues.
                        prefsEditor.putString("dumpFileTopHeaderPicture", e.toString()).commit();
                        activity.saveBookingPref("toggle_topHeaderInfoPicture", "false");
                    }


                    TextView timerView = dialogView.findViewById(R.id.timer);
                    // Same single-slot pattern: the OK and dismiss listeners are built before the
                    // timer and read slot 0 later.
                    CountDownTimer[] timerArray3 = new CountDownTimer[1];
                    try {
                        // The dialog is created and shown before the listeners and timer are
                        // attached.
                        AppAlertDialog alertDialog3 = builder3.create();
                        if (activity.isNotFinishing()) {
                            alertDialog3.show();
                        }
                        // OK gets the dialog and the timer slot with code 11; dismiss uses code 3.
                        ok2.setOnClickListener(new ActionClickListener(this, alertDialog3, timerArray3, (byte) 11));
                        alertDialog3.setOnDismissListener(new DismissActionListener(this, alertDialog3, timerArray3, (byte) 3));
                        // The duration comes from countDownTimerTwentySecs (default "21000") and
                        // the shared interval key (default "1000"), with the timer view, the
                        // dialog and code 0. Any exception in this block is swallowed, so a bad
                        // number leaves the dialog shown with no timer.
                        timerArray3[0] = new AttendeeInfoTimer(this, Integer.parseInt(settingsPrefs.getString("countDownTimerTwentySecs", "21000")), Integer.parseInt(settingsPrefs.getString("countDownTimerInterval", "1000")), timerView, alertDialog3, (byte) 0).start();
                    } catch (Exception ignored) {
                    }
                }
                // Reached by both the prompt path and the information-dialog path, keeping the
                // final call common to all cases.
                activity.accountSettingsEnabledFromWebAdmin();
                return;
        }
    }
}
