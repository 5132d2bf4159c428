/*
 * Handles taps from several screens of the room display through one View.OnClickListener, and the
 * kind byte picks the action in onClick. Kind 0 finds an onClick handler by name along the view's
 * context chain and calls it. Kind 1 checks the calendar connection form before saving it, kind 2
 * closes an attendee dialog, kind 3 checks an employee PIN, and kind 4 resets the admin password
 * and mails it. Any other kind shows the current meeting's attendee summary. The four Object slots
 * hold different things for each kind, so each branch casts them back to the types its constructor
 * stored. The branches share MainActivity state, such as the unlock and permission flags, which
 * later clicks read again.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Toggle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * Each instance always does the same action, because nothing reassigns kind, primary or secondary
 * after construction. Only host and extra can change later, and only kind 0 writes them.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the onClick branch. The view and string constructor sets 0, the MainActivity
     * constructor sets 3, the presenter constructor sets 5, and the five-argument constructor
     * takes any value from its caller. A value with no case of its own, such as 5, runs the
     * default attendee-info branch.
     */
    public final byte kind;
    /**
     * First payload; its type depends on kind. It is the target view for kinds 0 and 3,
     * preferences for kinds 1 and 5, the attendee text field for kind 2 and the e-mail field for
     * kind 4.
     */
    public final Object primary;
    /**
     * Second payload. It is the handler method name for kind 0, a preferences editor for kind 1,
     * the dialog for kind 2, the request type for kind 3, the one-slot timer array for kind 4 and
     * the data-source label for the attendee branch.
     */
    public final Object secondary;
    /**
     * Not final because kind 0 stores here the Context that owns the resolved handler after its
     * first lookup. Other kinds hold the activity, presenter or fragment given at construction.
     */
    public Object host;
    /**
     * Kind 0 also writes this field, to cache the resolved Method. Other kinds keep the PIN field,
     * the timer slot array, a preferences object or the settings preferences here.
     */
    public Object extra;

    /**
     * Kind 0 setup. host and extra start null, so the first click does the handler lookup and
     * later clicks reuse its result.
     */
    public ActionClickListener2(View paramView, String paramString) {
        this.kind = 0;
        this.primary = paramView;
        this.secondary = paramString;
    }

    /**
     * General constructor. The caller chooses kind, and the meaning of each slot follows the
     * branch that kind selects in onClick.
     */
    public ActionClickListener2(BaseActivity paramBaseActivity, Object paramObject1, Object paramObject2, Object paramObject3, byte paramByte) {
        this.kind = paramByte;
        this.host = paramBaseActivity;
        this.primary = paramObject1;
        this.secondary = paramObject2;
        this.extra = paramObject3;
    }

    /**
     * Sets up the PIN check (kind 3) with the view to click again after a good PIN, the request
     * type that names the needed right, and the PIN field.
     */
    public ActionClickListener2(MainActivity paramMainActivity, EditText paramEditText, String paramString, View paramView) {
        this.kind = 3;
        this.host = paramMainActivity;
        this.extra = paramEditText;
        this.secondary = paramString;
        this.primary = paramView;
    }

    /**
     * Sets up the attendee-info listener. Kind 5 has no case, so the default branch runs. It reads
     * the settings preferences from extra to decide whether to show the not-purchased message.
     */
    public ActionClickListener2(ActivityPresenter paramPresenter, String paramString, SharedPreferences paramPreferences, SharedPreferences paramSettings) {
        this.kind = 5;
        this.host = paramPresenter;
        this.secondary = paramString;
        this.primary = paramPreferences;
        this.extra = paramSettings;
    }

    // Checks the entered employee PIN and, when it grants the requested action, re-clicks the target view
    private void checkEnteredPin(View view) {
        final View scheduleNowButton = (View)primary;
        final String requestType = (String)secondary;
        MainActivity mainActivity = (MainActivity)host;
        EditText pinEditText = (EditText)extra;

        // Hides the soft keyboard once the field holds focus, so the keyboard does not cover the
        // toast or the screen the re-click opens.
        pinEditText.requestFocus();
        if (pinEditText.hasFocus()) {
            InputMethodManager imm = (InputMethodManager)mainActivity.getSystemService("input_method");
            imm.hideSoftInputFromWindow(pinEditText.getWindowToken(), 0);
        }

        String enteredEmployeePin = pinEditText.getText().toString();
        // Every check starts locked. Only a matching PIN below sets adminUnlocked to true again,
        // so a wrong PIN never keeps an earlier unlock.
        mainActivity.adminUnlocked = false;

        // The settings preferences supply the grant timeout and tick interval. Their editor goes
        // to the access timer.
        SharedPreferences settingsPreference = mainActivity.getSharedPreferences(
                MainActivity.settingsPrefsName,
                Context.MODE_PRIVATE
        );

        SharedPreferences.Editor editor = settingsPreference.edit();

        try {
            Log.d("tester", "31794 enteredEmployeePin : ");

            // Without an employee selection no lookup runs. adminUnlocked stays false and the
            // failure result is posted further down.
            if (mainActivity.hasEmployeeSelected) {
                try {
                    // The timeout is stored as a string of seconds, so the default "10" becomes 10
                    // * 1000 = 10000 ms. A non-numeric value throws NumberFormatException. The
                    // catch below turns that into an error toast while everything stays locked,
                    // because the identity fields have not been touched yet.
                    int countDownTimerForAdmin = Integer.parseInt(
                            settingsPreference.getString(
                                    "accessGrantTimeout",
                                    "10"
                            ) != null ?
                                    settingsPreference.getString(
                                            "accessGrantTimeout",
                                            "10"
                                    ) : "10") * 1000;
                    // Identity and permission fields are cleared before the search. A PIN with no
                    // match then leaves no earlier user's name, e-mail or rights behind.
                    mainActivity.checkedInUser = "";
                    mainActivity.checkedInEmail = "";
                    mainActivity.pendingMeetingSubject = "";
                    mainActivity.connectedFlag = false;
                    mainActivity.canBookRoom = false;
                    mainActivity.canCheckIn = false;
                    mainActivity.canRelease = false;
                    // Each entry's tagId is compared with the typed PIN, ignoring case. The first
                    // hit wins and the loop breaks, so when two entries share a tagId, the one the
                    // map iterates first is used.
                    if (MainActivity.roomsByName.size() != 0) {
                        Iterator iterator = MainActivity.roomsByName.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            String employeePin = ((RoomEntry)MainActivity.roomsByName.get(entry.getKey())).tagId;
                            if (enteredEmployeePin.equalsIgnoreCase(employeePin)) {
                                mainActivity.adminUnlocked = true;
                                // Any running access countdown is cancelled before the new one is
                                // assigned to the same field, so only one grant timer runs at a
                                // time.
                                if (mainActivity.checkInCountDownTimer != null) {
                                    Log.d("tester", "countdowntimer cancel:");
                                    mainActivity.checkInCountDownTimer.cancel();
                                }

                                // The tick interval is in milliseconds, default 1000. With the
                                // default 10000 ms timeout that gives ten ticks before the grant
                                // countdown finishes.
                                long countDownTimerInterval = Integer.parseInt(
                                        settingsPreference.getString(
                                                "countDownTimerInterval",
                                                "1000"
                                        )
                                );
                                mainActivity.checkInCountDownTimer = new AccessGrantTimer(
                                        mainActivity, countDownTimerForAdmin, countDownTimerInterval, editor,
                                        (byte)1
                                ).start();
                                // Copies the matched employee's name, e-mail and tagId into the
                                // activity, where the action that follows can read them.
                                mainActivity.checkedInUser = ((DirectoryEmployee)MainActivity.roomsByName.get(entry.getKey())).name;
                                mainActivity.checkedInEmail = ((DirectoryEmployee)MainActivity.roomsByName.get(entry.getKey())).email;
                                mainActivity.pendingMeetingSubject = ((DirectoryEmployee)MainActivity.roomsByName.get(entry.getKey())).tagId;
                                // Each right is granted only when its stored status text equals
                                // "true", ignoring case. Any other text, such as "yes" or an empty
                                // string, counts as false. connectedFlag carries the admin right,
                                // which overrides the others below.
                                if (((DirectoryEmployee)MainActivity.roomsByName.get(entry.getKey())).adminStatus.equalsIgnoreCase("true")) {
                                    mainActivity.connectedFlag = true;
                                } else {
                                    mainActivity.connectedFlag = false;
                                }
                                if (((DirectoryEmployee)MainActivity.roomsByName.get(entry.getKey())).bookRoomStatus.equalsIgnoreCase("true")) {
                                    mainActivity.canBookRoom = true;
                                } else {
                                    mainActivity.canBookRoom = false;
                                }
                                if (((DirectoryEmployee)MainActivity.roomsByName.get(entry.getKey())).checkinStatus.equalsIgnoreCase("true")) {
                                    mainActivity.canCheckIn = true;
                                } else {
                                    mainActivity.canCheckIn = false;
                                }
                                if (((DirectoryEmployee)MainActivity.roomsByName.get(entry.getKey())).releaseStatus.equalsIgnoreCase("true")) {
                                    mainActivity.canRelease = true;
                                } else {
                                    mainActivity.canRelease = false;
                                }
                                Log.d(
                                        "tester",
                                        "name: " + mainActivity.checkedInUser + " email: " + mainActivity.checkedInEmail +
                                                " admin: " +
                                                mainActivity.connectedFlag + " bookroom: " + mainActivity.canBookRoom +
                                                " checkin: " + mainActivity.canCheckIn + " release: " +
                                                mainActivity.canRelease
                                );
                                break;
                            }
                        }
                    } else {
                        // An empty directory can match nothing, so every flag stays false and the
                        // failure path runs.
                        mainActivity.adminUnlocked = false;
                        mainActivity.connectedFlag = false;
                        mainActivity.canBookRoom = false;
                        mainActivity.canCheckIn = false;
                        mainActivity.canRelease = false;
                    }
                } catch (Exception e) {
                    // Any failure while reading settings or entries ends here. The exception text
                    // appears as a short toast unless the activity is finishing. Flags set before
                    // the failure keep their values.
                    e.printStackTrace();
                    if (mainActivity.isNotFinishing()) {
                        Toast.makeText(
                                mainActivity, "Error: " + e, Toast.LENGTH_SHORT
                        ).show();
                    }
                }
            }

            try {
                Log.d("tester", "31794 enteredEmployeePin : " + "");
            } catch (Exception e) {
                RoomScheduleHelpers.logExceptionWithTag(e, "countdowntimer exp :", e, "tester");
            }
        } catch (Exception e) {
            RoomScheduleHelpers.logExceptionWithTag(e, "countdowntimer exp :", e, "tester");
        }

        // Success path. It posts PinResultRunnable kind 0 on the UI thread and clears dataHelper
        // and currentTimer when present, and only then checks the right this request needs.
        if (mainActivity.adminUnlocked) {
            mainActivity.runOnUiThread(new PinResultRunnable(this, (byte)0));
            if (mainActivity.dataHelper != null) {
                mainActivity.dataHelper.dismiss();
            }
            if (mainActivity.currentTimer != null) {
                mainActivity.currentTimer.cancel();
            }

            // An admin passes every request type; anyone else needs the matching right. On success
            // adminUnlocked is set again and the target view is clicked again, so its own handler
            // now sees the unlocked state and runs the action. The default branch of onClick, for
            // example, only asks for a PIN while adminUnlocked is false.
            if (requestType.equalsIgnoreCase("bookRoom")) {
                if (mainActivity.canBookRoom || mainActivity.connectedFlag) {
                    mainActivity.adminUnlocked = true;
                    scheduleNowButton.performClick();
                } else {
                    // Denied. The grant countdown that just started is cancelled and the unlock is
                    // revoked, so a valid PIN without the right grants nothing for this request.
                    if (mainActivity.checkInCountDownTimer != null) {
                        Log.d("tester", "countdowntimer cancel:");
                        mainActivity.checkInCountDownTimer.cancel();
                    }
                    mainActivity.adminUnlocked = false;
                    if (mainActivity.isNotFinishing()) {
                        Toast mToast = Toast.makeText(
                                mainActivity, "Booking not allowed",
                                Toast.LENGTH_LONG
                        );
                        mToast.show();
                    }
                }
            } else if (requestType.equalsIgnoreCase("checkIn")) {
                // Check-in follows the same rule: canCheckIn or the admin flag is enough.
                if (mainActivity.canCheckIn || mainActivity.connectedFlag) {
                    mainActivity.adminUnlocked = true;
                    scheduleNowButton.performClick();
                } else {
                    if (mainActivity.checkInCountDownTimer != null) {
                        Log.d("tester", "countdowntimer cancel:");
                        mainActivity.checkInCountDownTimer.cancel();
                    }
                    mainActivity.adminUnlocked = false;
                    if (mainActivity.isNotFinishing()) {
                        Toast mToast = Toast.makeText(
                                mainActivity, "Check-in not allowed",
                                Toast.LENGTH_LONG
                        );
                        mToast.show();
                    }
                }
            } else {
                // Release follows the same pattern. A request type other than these three names
                // stays unlocked with its countdown running but clicks nothing.
                if (requestType.equalsIgnoreCase("release")) {
                    if (mainActivity.canRelease || mainActivity.connectedFlag) {
                        mainActivity.adminUnlocked = true;
                        scheduleNowButton.performClick();
                    } else {
                        if (mainActivity.checkInCountDownTimer != null) {
                            Log.d("tester", "countdowntimer cancel:");
                            mainActivity.checkInCountDownTimer.cancel();
                        }
                        mainActivity.adminUnlocked = false;
                        if (mainActivity.isNotFinishing()) {
                            Toast mToast = Toast.makeText(
                                    mainActivity, "Release not allowed",
                                    Toast.LENGTH_LONG
                            );
                            mToast.show();
                        }
                    }

                }
            }

        } else {
            // Reached after no match, no employee selection or a failure before the match. Posts
            // PinResultRunnable kind 1.
            mainActivity.runOnUiThread(new PinResultRunnable(this, (byte)1));
        }
    }

    /**
     * Dispatches on kind. Every branch returns by itself and casts only the slots its constructor
     * filled.
     */
    @Override
    public void onClick(View view) {
        switch (this.kind) {
            default: {
                // Shows the attendee information dialog of the current meeting
                ActivityPresenter activityPresenter = (ActivityPresenter) this.host;
                SharedPreferences preference = (SharedPreferences) this.primary;
                String str = (String) this.secondary;
                MainActivity mainActivity = activityPresenter.mainActivity;
                // Cleared on entry to block repeated taps while this branch runs. The locked, PIN
                // and error paths set it back to true, while the path that shows the dialog
                // returns with it still false.
                mainActivity.attendeeInfoClickable = false;

                // A locked screen wins over the PIN: while the screen is locked and not unlocked
                // only the locked message appears. The PIN dialog opens only when an employee must
                // be chosen, and this view is passed to showPinDialog.
                if ((mainActivity.screenLocked && !mainActivity.screenUnlocked) || (mainActivity.hasEmployeeSelected && !mainActivity.adminUnlocked)) {

                    if (mainActivity.screenLocked && !mainActivity.screenUnlocked) {
                        if (mainActivity.isNotFinishing()) {
                            Toast mToast = Toast.makeText(mainActivity, mainActivity.screenLockedMessage, Toast.LENGTH_SHORT);
                            mToast.show();
                        }
                    } else if (mainActivity.hasEmployeeSelected) {
                        mainActivity.showPinDialog(view, mainActivity.getString(R.string.wholeScreen));
                    }
                    mainActivity.attendeeInfoClickable = true;
                } else if (mainActivity.attendeeInfoEnabled || (mainActivity.alternateMode && mainActivity.alternateAttendeeInfoEnabled)) {

                    // Attendee info is offered when attendeeInfoEnabled is set, or in alternate
                    // mode when alternateAttendeeInfoEnabled is set. Because the test is an OR,
                    // the first flag alone is also enough in alternate mode.
                    LayoutInflater inflater = LayoutInflater.from(mainActivity.hostActivity);
                    View attInfoMainView;
                    // Small screens get the compact layout. Both layouts must contain every id
                    // looked up below, or findViewById returns null and the code that uses it
                    // fails.
                    if (MainActivity.smallScreen) {
                        attInfoMainView = inflater.inflate(R.layout.attendee_info_small, null);
                    } else {
                        attInfoMainView = inflater.inflate(R.layout.attendee_info, null);
                    }

                    // The inflated view becomes the dialog's whole content through the builder's
                    // params.
                    AlertDialogBuilder ad = new AlertDialogBuilder(mainActivity);
                    ((AlertParams) ad.P).mView = attInfoMainView;
                    TextView noAttendeeInfoText = attInfoMainView.findViewById(R.id.tv_noAttendeeInfo);
                    TextView hostCounterText = attInfoMainView.findViewById(R.id.tv_hostCounter);
                    TextView hostText = attInfoMainView.findViewById(R.id.tv_host);
                    TextView attendanceCounterText = attInfoMainView.findViewById(R.id.tv_attendanceCounter);
                    TextView attendanceText = attInfoMainView.findViewById(R.id.tv_attendance);
                    TextView attendeesCounterText = attInfoMainView.findViewById(R.id.tv_attendeesCounter);
                    TextView attendeesText = attInfoMainView.findViewById(R.id.tv_attendees);
                    TextView acceptedCounterText = attInfoMainView.findViewById(R.id.tv_acceptedCounter);
                    TextView acceptedText = attInfoMainView.findViewById(R.id.tv_accepted);
                    TextView declinedCounterText = attInfoMainView.findViewById(R.id.tv_declinedCounter);
                    TextView declinedText = attInfoMainView.findViewById(R.id.tv_declined);
                    TextView tentativeCounterText = attInfoMainView.findViewById(R.id.tv_tentativeCounter);
                    TextView tentativeText = attInfoMainView.findViewById(R.id.tv_tentative);
                    TextView respondCounterText = attInfoMainView.findViewById(R.id.tv_noResponseCounter);
                    TextView respondText = attInfoMainView.findViewById(R.id.tv_noResponse);
                    ImageView addAttendeesView = attInfoMainView.findViewById(R.id.iv_addInvitees);
                    final Button backBtn = attInfoMainView.findViewById(R.id.back);
                    final Button moreBtn = attInfoMainView.findViewById(R.id.more);
                    backBtn.setText(mainActivity.backLabel);
                    moreBtn.setText(mainActivity.moreLabel);
                    TextView textViewCountDown = attInfoMainView.findViewById(R.id.timer);
                    String mCurrAcceptedEmails, mCurrDeclinedEmails, mCurrTentativeEmails, mCurrNoEmails;
                    mCurrAcceptedEmails = "";
                    mCurrDeclinedEmails = "";
                    mCurrTentativeEmails = "";
                    mCurrNoEmails = "";
                    // A one-element array serves as a shared slot. The Back, add and dismiss
                    // listeners get the array before any timer exists and read countDownTimers[0]
                    // only when they fire, so they always see the timer stored last.
                    final CountDownTimer[] countDownTimers = new CountDownTimer[1];
                    AlertDialog attedInfoDialog;
                    try {
                        // Index 0 of each presenter list is taken as the current meeting. Counters
                        // are numeric strings. E-mail lists are stored in bracketed form and lose
                        // their brackets, so "[a, b]" becomes "a, b". A zero counter leaves the
                        // matching string empty.
                        if (Integer.valueOf((String) activityPresenter.acceptedCounters.get(0)) != 0) {
                            mCurrAcceptedEmails = ((String) activityPresenter.acceptedEmails.get(0))
                                    .replace("[", "")
                                    .replace("]", "");
                        }
                        if (Integer.valueOf((String) activityPresenter.declinedCounters.get(0)) != 0) {
                            mCurrDeclinedEmails = ((String) activityPresenter.declinedEmails.get(0)).replace("[", "").replace("]", "");
                        }
                        if (Integer.valueOf((String) activityPresenter.tentativeCounters.get(0)) != 0) {
                            mCurrTentativeEmails = ((String) activityPresenter.tentativeEmails.get(0)).replace("[", "").replace("]", "");
                        }
                        if (Integer.valueOf((String) activityPresenter.noResponseCounters.get(0)) != 0) {
                            mCurrNoEmails = ((String) activityPresenter.noResponseEmails.get(0)).replace("[", "").replace("]", "");
                        }

                        // When the More view is off for the active mode, More is disabled with the
                        // default style and Back takes the green style.
                        if ((!mainActivity.alternateMode && !mainActivity.moreInfoEnabled) || (mainActivity.alternateMode && !mainActivity.alternateMoreInfoEnabled)) {
                            moreBtn.setTextColor(Color.WHITE);
                            moreBtn.setBackgroundResource(R.drawable.rounded_corner_default);
                            moreBtn.setEnabled(false);
                            backBtn.setTextColor(Color.WHITE);
                            backBtn.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
                        }
                        Log.d("createMeetExc", " curr_meet_organizer_email.size(): " + activityPresenter.organizerEmails.size());
                        Log.d("createMeetExc", " curr_meet_attendees_counter: " + activityPresenter.attendeesCounters);
                        Log.d("createMeetExc", " curr_meet_tablet_bookings.get( finali ): " + (String) activityPresenter.tabletBookings.get(0));
                        // With a nonzero attendee count the counts are shown, plus the server note
                        // when the data came from "server". With no attendees, "server" data shows
                        // the no-info and server notes and hides attendance, More and the add
                        // icon. A tablet booking containing the MainActivityMessage27 text shows
                        // the tablet message, and a missing or empty booking value shows the
                        // no-info note with attendance counts.
                        if (Integer.valueOf((String) activityPresenter.attendeesCounters.get(0)) != 0) {
                            attendanceCounterText.setText((CharSequence) activityPresenter.attendanceCounters.get(0));
                            attendanceText.setText((CharSequence) activityPresenter.attendanceLabels.get(0));
                            attendeesCounterText.setText((CharSequence) activityPresenter.attendeesCounters.get(0));
                            attendeesText.setText((CharSequence) activityPresenter.attendeesLabels.get(0));
                            attendeesText.setVisibility(View.VISIBLE);
                            attendeesCounterText.setVisibility(View.VISIBLE);
                            if (str.equalsIgnoreCase("server")) {
                                noAttendeeInfoText.setVisibility(View.VISIBLE);
                                noAttendeeInfoText.setText(mainActivity.serverAttendeeInfoMessage);
                                addAttendeesView.setVisibility(View.GONE);
                            }
                        } else if (str.equalsIgnoreCase("server")) {
                            noAttendeeInfoText.setVisibility(View.VISIBLE);
                            noAttendeeInfoText.setText(mainActivity.noAttendeeInfoMessage + "\n" + mainActivity.serverAttendeeInfoMessage);
                            attendanceCounterText.setVisibility(View.GONE);
                            attendanceText.setVisibility(View.GONE);
                            MainActivity.disableButton(moreBtn);
                            addAttendeesView.setVisibility(View.GONE);
                        } else if (activityPresenter.tabletBookings.get(0) != null && ((String) activityPresenter.tabletBookings.get(0)).contains(mainActivity.getString(R.string.MainActivityMessage27))) {
                            noAttendeeInfoText.setVisibility(View.VISIBLE);
                            noAttendeeInfoText.setText(mainActivity.tabletBookingMessage);
                            attendanceCounterText.setVisibility(View.GONE);
                            attendanceText.setVisibility(View.GONE);
                        } else if (activityPresenter.tabletBookings.get(0) == null || ((String) activityPresenter.tabletBookings.get(0)).equalsIgnoreCase("")) {
                            noAttendeeInfoText.setVisibility(View.VISIBLE);
                            noAttendeeInfoText.setText(mainActivity.noAttendeeInfoMessage);
                            attendanceCounterText.setText((CharSequence) activityPresenter.attendanceCounters.get(0));
                            attendanceText.setText((CharSequence) activityPresenter.attendanceLabels.get(0));
                        }
                        // Each response group is made visible only when its counter is nonzero. A
                        // group with a zero count keeps the visibility the layout gives it.
                        if (Integer.valueOf((String) activityPresenter.acceptedCounters.get(0)) != 0) {
                            acceptedCounterText.setText((CharSequence) activityPresenter.acceptedCounters.get(0));
                            acceptedText.setText(mainActivity.acceptedLabel);
                            acceptedText.setVisibility(View.VISIBLE);
                            acceptedCounterText.setVisibility(View.VISIBLE);
                        }
                        if (Integer.valueOf((String) activityPresenter.declinedCounters.get(0)) != 0) {
                            declinedCounterText.setText((CharSequence) activityPresenter.declinedCounters.get(0));
                            declinedText.setText(mainActivity.declinedLabel);
                            declinedText.setVisibility(View.VISIBLE);
                            declinedCounterText.setVisibility(View.VISIBLE);
                        }
                        if (Integer.valueOf((String) activityPresenter.tentativeCounters.get(0)) != 0) {
                            tentativeCounterText.setText((CharSequence) activityPresenter.tentativeCounters.get(0));
                            tentativeText.setText(mainActivity.tentativeLabel);
                            tentativeText.setVisibility(View.VISIBLE);
                            tentativeCounterText.setVisibility(View.VISIBLE);
                        }
                        if (Integer.valueOf((String) activityPresenter.noResponseCounters.get(0)) != 0) {
                            respondCounterText.setText((CharSequence) activityPresenter.noResponseCounters.get(0));
                            respondText.setText(mainActivity.noResponseLabel);
                            respondCounterText.setVisibility(View.VISIBLE);
                            respondText.setVisibility(View.VISIBLE);
                        }
                        // The dialog is always created but shown only while the activity is not
                        // finishing. The listeners below are attached in both cases.
                        attedInfoDialog = ad.create();
                        if (mainActivity.isNotFinishing()) {
                            attedInfoDialog.show();
                        }
                    } catch (Exception e) {
                        // A parse or lookup failure, such as a non-numeric counter or a missing
                        // entry at index 0, stops the branch before any listener is attached and
                        // enables taps again.
                        mainActivity.attendeeInfoClickable = true;
                        return;
                    }

                    try {
                        String finalMCurrTentativeEmails = mCurrTentativeEmails;
                        String finalMCurrDeclinedEmails = mCurrDeclinedEmails;
                        String finalMCurrAcceptedEmails = mCurrAcceptedEmails;
                        String finalMCurrNoEmails = mCurrNoEmails;
                        final AlertDialog finalDialog = attedInfoDialog;
                        // More receives the header and label views and the four stripped e-mail
                        // lists. Back and the add icon receive the dialog and the shared timer
                        // slot, which the dismiss handler also gets.
                        moreBtn.setOnClickListener(
                                new ScheduleClickListener(
                                        this,
                                        addAttendeesView,
                                        moreBtn,
                                        backBtn,
                                        hostCounterText,
                                        hostText,
                                        acceptedText,
                                        finalMCurrAcceptedEmails,
                                        declinedText,
                                        finalMCurrDeclinedEmails,
                                        tentativeText,
                                        finalMCurrTentativeEmails,
                                        respondText,
                                        finalMCurrNoEmails,
                                        (byte)1
                                )
                        );

                        backBtn.setOnClickListener(new DismissClickListener(finalDialog, countDownTimers, (byte)1));

                        addAttendeesView.setOnClickListener(
                                new DialogButtonListener(
                                        this,
                                        finalDialog,
                                        countDownTimers,
                                        finalMCurrAcceptedEmails,
                                        finalMCurrDeclinedEmails,
                                        finalMCurrTentativeEmails,
                                        finalMCurrNoEmails,
                                        (byte)1
                                )
                        );
                        finalDialog.setOnDismissListener(
                                new DismissHandler(
                                        this,
                                        countDownTimers,
                                        (byte)4
                                )
                        );

                        // Auto-close timing comes from preferences, by default 15000 ms in 1000 ms
                        // ticks, so fifteen ticks. Storing the started timer in the slot is what
                        // lets Back, the add icon and the dismiss handler cancel it.
                        long countDownTimerFifteenSecs = Integer.parseInt(preference.getString("countDownTimerFifteenSecs", "15000"));
                        long countDownTimerInterval = Integer.parseInt(preference.getString("countDownTimerInterval", "1000"));
                        countDownTimers[0] = new AttendeeInfoTimer(
                                this, countDownTimerFifteenSecs, countDownTimerInterval,
                                textViewCountDown, finalDialog,
                                (byte)2
                        ).start();
                        // Normal exit. The dialog stays up with its countdown running, and
                        // attendeeInfoClickable stays false.
                        return;
                    } catch (Exception e) {
                    }
                    // Reached only if attaching listeners or starting the timer throws. Taps work
                    // again even though the dialog may already be showing.
                    mainActivity.attendeeInfoClickable = true;
                } else {
                    // The feature is off. A message appears only when attendee info has not been
                    // purchased; when it was purchased but is switched off, the tap shows nothing.
                    SharedPreferences settingsPreference = (SharedPreferences) this.extra;
                    if ("false".equalsIgnoreCase(settingsPreference.getString("attendeeInfoPurchased", "false"))) {
                        if (mainActivity.isNotFinishing()) {
                            Toast mToast = Toast.makeText(mainActivity, mainActivity.attendeeInfoNotPurchasedMessage, Toast.LENGTH_SHORT);
                            mToast.show();
                        }
                        mainActivity.attendeeInfoClickable = true;
                    }
                }
                return;
            }
            case 0: {
                // Resolves the android:onClick handler by name along the view's context chain
                View targetView = (View)this.primary;
                Method method = (Method)this.extra;
                if (method == null) {
                    Context context = targetView.getContext();
                    String methodName = (String)this.secondary;
                    lookup:
                    {
                        // Walks from the view's context through each ContextWrapper's base context
                        // until one has a public method of this name taking one View. Restricted
                        // contexts are skipped. getMethod also finds inherited public methods, and
                        // a NoSuchMethodException moves the walk to the next base context.
                        while (context != null) {
                            try {
                                if (!context.isRestricted()) {
                                    method = context.getClass().getMethod(methodName, new Class[] {
                                            View.class });
                                    if (method != null) {
                                        this.extra = method;
                                        this.host = context;
                                        break lookup;
                                    }
                                }
                            } catch (NoSuchMethodException exception) {}
                            // A context that is not a ContextWrapper ends the walk with null.
                            context = context instanceof ContextWrapper ? ((ContextWrapper)context).getBaseContext() : null;
                        }

                        // No context in the chain has the handler. The error names the method and
                        // the view class, and adds the view's resource entry name unless the id is
                        // View.NO_ID (-1).
                        int id = targetView.getId();
                        String idText = (id == -1) ? "" : (" with id '" + targetView.getContext().getResources().getResourceEntryName(id) + "'");

                        throw new IllegalStateException("Could not find method " + methodName + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + targetView.getClass() + idText);
                    }
                }

                // Access errors and exceptions thrown inside the handler are logged and not
                // rethrown, so a failing handler does not end the click with a crash.
                try {
                    method.invoke((Context)this.host, new Object[] { view });
                    return;
                } catch (IllegalAccessException illegalAccessException) {
                    ErrorLogger.logException("Could not execute non-public method for android:onClick", illegalAccessException);
                    return;
                } catch (InvocationTargetException invocationTargetException) {
                    ErrorLogger.logException("Could not execute method for android:onClick", invocationTargetException);
                    return;
                }
            }
            case 1: {
                // Validates the calendar connection settings before saving them
                SharedPreferences.Editor editor = (SharedPreferences.Editor)this.secondary;
                Log.d("", "");
                SharedPreferences preference = (SharedPreferences)this.primary;
                // aap_email falls back to the marker "empty", which stands for an app with no
                // registered e-mail.
                String str = preference.getString("aap_email", "empty");
                Conn_frag_exchange exchangeFragment = (Conn_frag_exchange) this.host;

                // Nothing is checked until the fragment reports it is signed in. The app
                // registration dialog appears instead.
                if (!exchangeFragment.isSignedIn()) {
                    exchangeFragment.showAppRegistrationDialog();
                    return;
                }
                // Goes on when licence checks are off or package1Purchased is "true". Otherwise
                // the price screen opens.
                if (!Toggle.licenseCheckEnabled || ("true".equalsIgnoreCase(preference.getString("package1Purchased", "false")))) {
                    System.out.println("I am inside exchange frangment");
                    // With a registered e-mail, defaultColor is set to "false" and committed at
                    // once.
                    if (!str.equals("empty")) {
                        editor.putString("defaultColor", "false");
                        editor.commit();
                    }

                    // Complete means every required value is present and empty means none is. A
                    // partly filled form is neither and gets the ConnExchangeToast2 message. For
                    // example, with user name and server URL filled but no password, complete is
                    // false and empty is false.
                    boolean settingsComplete;
                    boolean settingsEmpty;
                    if ("Microsoft_365".equals(exchangeFragment.connectedCalendarType)) {
                        // Admin accounts read the common signed-in e-mail key and other accounts
                        // read m365SignedInEmail. Both also need a selected resource e-mail.
                        final String m365SignedInEmail = preference.getString("Admin".equalsIgnoreCase(exchangeFragment.getAccountType()) ? "commonM365SignedInEmail" : "m365SignedInEmail", "");
                        final String m365ResourceEmailSelected = preference.getString("m365ResourceEmailSelected", "");

                        settingsComplete = !m365SignedInEmail.isEmpty() && !m365ResourceEmailSelected.isEmpty();
                        settingsEmpty = m365SignedInEmail.isEmpty() && m365ResourceEmailSelected.isEmpty();
                    } else if ("Microsoft_B2C".equals(exchangeFragment.connectedCalendarType)) {
                        final String mb2cSignedInEmail = preference.getString("mb2cSignedInEmail", "");
                        final String mb2cResourceEmailSelected = preference.getString("mb2cResourceEmailSelected", "");

                        settingsComplete = !mb2cSignedInEmail.isEmpty() && !mb2cResourceEmailSelected.isEmpty();
                        settingsEmpty = mb2cSignedInEmail.isEmpty() && mb2cResourceEmailSelected.isEmpty();
                    } else if ("Demo".equals(exchangeFragment.connectedCalendarType)) {
                        settingsComplete = true;
                        settingsEmpty = false;
                    } else {
                        // Any other type is judged by the three text fields. Only the empty string
                        // counts as empty, so a field holding spaces counts as filled.
                        final boolean userNameFieldNotEmpty = !exchangeFragment.userNameField.getText().toString().equals("");
                        final boolean passwordFieldNotEmpty = !exchangeFragment.passwordField.getText().toString().equals("");
                        final boolean serverUrlFieldNotEmpty = !exchangeFragment.serverUrlField.getText().toString().equals("");
                        settingsComplete = userNameFieldNotEmpty && passwordFieldNotEmpty && serverUrlFieldNotEmpty;
                        settingsEmpty = !userNameFieldNotEmpty && !passwordFieldNotEmpty && !serverUrlFieldNotEmpty;
                    }

                    if (settingsComplete) {
                        new LicenseChecker();
                        // The connectivity check is skipped when the stored app mode is "offline",
                        // so offline mode saves without a network. Online mode without a
                        // connection only shows a toast.
                        if (!LicenseChecker.isOnline(exchangeFragment.host) && !preference.getString("modeOfAppFirebase", "online").equalsIgnoreCase("offline")) {
                            Toast.makeText(exchangeFragment, exchangeFragment.getString(R.string.ConnInternetFail), Toast.LENGTH_LONG).show();

                        } else {
                            try {
                                // Failures in saveSettings are only printed. The user sees no
                                // message.
                                exchangeFragment.saveSettings();
                            } catch (final Exception exception22) {
                                exception22.printStackTrace();
                            }
                        }
                    } else if (settingsEmpty) {
                        // Empty form. The message is also committed under ExchangeEmptyMessage,
                        // and then a dialog the user cannot cancel asks for a choice. The positive
                        // slot carries noLabel with AdminSettingsDialogAction kind 9, and the
                        // negative slot carries yesLabel with a DialogClickListener2 of kind 10
                        // bound to this listener.
                        String str4 = exchangeFragment.getString(R.string.ConnExchangeMessage);
                        final SharedPreferences.Editor edit = exchangeFragment.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE).edit();
                        edit.putString("ExchangeEmptyMessage", str4);
                        edit.commit();
                        final Conn_frag_exchange host6 = exchangeFragment.host;
                        final AlertDialogBuilder builder = new AlertDialogBuilder(host6, R.style.AppThemeStyle);
                        final AlertParams params = (AlertParams) builder.P;
                        params.mCancelable = false;
                        params.mTitle = exchangeFragment.getString(R.string.ConnExchangeTitle);
                        params.mMessage = str4;
                        builder.setPositiveButton(exchangeFragment.noLabel, new AdminSettingsDialogAction((byte) 9));
                        builder.setNegativeButton(exchangeFragment.yesLabel, new DialogClickListener2(this, (byte) 10));
                        final AlertDialog create = builder.create();
                        create.show();
                        // Sets the dialog's decor view right padding to 30 px and keeps the other
                        // three sides as they were.
                        if (create.getWindow() != null) {
                            final View decorView = create.getWindow().getDecorView();
                            final int paddingLeft = decorView.getPaddingLeft();
                            final int paddingTop = decorView.getPaddingTop();
                            final int int4 = decorView.getPaddingBottom();
                            decorView.setPadding(paddingLeft, paddingTop, 30, int4);
                        }
                        create.getWindow().getAttributes();
                        final ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(20, 20, 10, 0);
                        // The message and both buttons get 20 sp text. The buttons fetched with -1
                        // and -2, the positive and negative values in DialogInterface, get gray
                        // rounded backgrounds and white text.
                        final TextView textView = (TextView) create.findViewById(android.R.id.message);
                        textView.setTextSize(20.0F);
                        final Button button = create.getButton(-1);
                        button.setTextSize(20.0F);
                        button.setLayoutParams(layoutParams);
                        button.setPadding(20, 0, 20, 0);
                        button.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
                        button.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#ffffff"))));
                        final Button button2 = create.getButton(-2);
                        layoutParams.setMargins(20, 20, 0, 0);
                        button2.setTextSize(20.0F);
                        button2.setLayoutParams(layoutParams);
                        button2.setPadding(20, 0, 20, 0);
                        AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, button2, "#ffffff");
                    } else {
                        Toast.makeText(exchangeFragment, exchangeFragment.getString(R.string.ConnExchangeToast2), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // No licence. PriceInfo opens from the application context instead of checking
                    // the form.
                    Context context = exchangeFragment.getApplicationContext();
                    exchangeFragment.startActivity(new Intent(context, PriceInfo.class));
                }
                return;
            }
            case 2: {
                // Closes the attendees dialog and stops its countdown
                AlertDialog dialogInvReminder = (AlertDialog) this.secondary;
                View attendeesView = (MultiAutoCompleteTextView) this.primary;
                MainActivity mainActivity = (MainActivity)this.host;
                // Focus is requested only to test it. When the field takes focus, the focus is
                // cleared again and the keyboard hidden.
                attendeesView.requestFocus();
                if (attendeesView.hasFocus()) {
                    attendeesView.clearFocus();
                    InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(
                            "input_method"
                    );
                    imm.hideSoftInputFromWindow(attendeesView.getWindowToken(), 0);
                } else {
                    Log.d(
                            "defaultAtten: ",
                            "meetingAttendeesFull no focus: "
                    );
                }

                // Dismisses only a dialog that is still showing, so closing one that is already
                // gone does nothing.
                if (dialogInvReminder.isShowing()) {
                    dialogInvReminder.dismiss();
                }

                // Slot 0 is null when no countdown was started. Otherwise the timer is cancelled
                // so it cannot act on the closed dialog.
                CountDownTimer countDownTimerArr = ((CountDownTimer[])this.extra)[0];

                if (countDownTimerArr != null) {
                    countDownTimerArr.cancel();
                }

                return;
            }
            case 3:
                checkEnteredPin(view);
                return;
            case 4: {
                // Resets the admin password when the entered e-mail matches and mails the new one
                SharedPreferences preference = (SharedPreferences)this.extra;
                MainActivity mainActivity6 = (MainActivity)this.host;
                EditText emailEditText = (EditText)this.primary;

                // Hides the keyboard first so the toast or follow-up dialog is not covered.
                emailEditText.requestFocus();
                if (emailEditText.hasFocus()) {
                    InputMethodManager imm = (InputMethodManager) mainActivity6.getSystemService("input_method");
                    imm.hideSoftInputFromWindow(emailEditText.getWindowToken(), 0);
                }
                // The timer in the shared slot and the googleSync dialog are stopped before the
                // comparison, on the match path and the mismatch path alike.
                CountDownTimer countDownTimer2 = ((CountDownTimer[])this.secondary)[0];
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                }
                if (mainActivity6.googleSync != null) {
                    mainActivity6.googleSync.dismiss();
                }

                // The expected address is aap_email from the preferences in extra. The typed
                // address must equal it ignoring case, so "Admin@X" matches "admin@x".
                String str5 = preference.getString("aap_email", "");
                Log.d("emailCheck", "9612 email : " + str5);

                if (emailEditText.getText().toString().equalsIgnoreCase(str5)) {
                    new LicenseChecker();
                    // Offline. Posts BackgroundTask5 kind 6 and returns before any change, so the
                    // stored password stays as it was.
                    if (!LicenseChecker.isOnline(mainActivity6.hostActivity)) {
                        mainActivity6.runOnUiThread(new BackgroundTask5(this, (byte)6));
                        return;
                    }

                    // nextInt(9000) returns 0 to 8999, so adding 1000 gives a four-digit number
                    // from 1000 to 9999. For example, 4321 + 1000 = 5321.
                    Random random = new SecureRandom();
                    String newPassword = String.valueOf(random.nextInt(9000) + 1000);
                    // The new password is committed to the appPrefsName preferences before any
                    // mail is queued, so it is in force even if sending fails later.
                    SharedPreferences preference3 = mainActivity6.getSharedPreferences(MainActivity.appPrefsName, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor6 = preference3.edit();
                    editor6.putString("aap_password", newPassword);
                    editor6.commit();

                    // Both mails fill one five-slot array in the same order. Slot 0 holds a fixed
                    // string resource, slot 1 a stored credential, slot 2 an address (here the one
                    // the user typed), slot 3 the subject and slot 4 the HTML body.
                    AsyncTask mailTaskAdmin = new MailSendTask((byte) 0);
                    Object[] paramArrayAdmin = new Object[5];
                    paramArrayAdmin[0] = mainActivity6.getString(R.string.AdminSettingsMailGunMessage1);
                    paramArrayAdmin[1] = preference.getString("mailGunPassword", "");
                    paramArrayAdmin[2] = emailEditText.getText().toString();
                    paramArrayAdmin[3] = mainActivity6.getString(R.string.MainActivityEmailMessage3);

                    // HTML body. The new password appears in bold between quotes, then fixed help
                    // text and links from string resources, then the room name, which defaults to
                    // "Room Name" when none is stored.
                    StringBuilder s_email = new StringBuilder();
                    s_email.append(
                                    "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" " +
                                            "\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                                            "<html><head>" +
                                            "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
                                            "</head><body><p>"
                            )
                            .append(mainActivity6.getString(R.string.MainActivityEmailMessage4))
                            .append("<br><br>")
                            .append(mainActivity6.getString(R.string.MainActivityEmailMessage5))
                            .append("<b>  '")
                            .append(newPassword)
                            .append("' </b> .<br><br/><br/>")
                            .append(mainActivity6.getString(R.string.MainActivityEmailMessage6))
                            .append("<br/><br/>")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage27))
                            .append("  ")
                            .append("<a href=")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage28))
                            .append("target=\"_blank\">")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage1Temp))
                            .append("</a>")
                            .append("<br/><br/>Room Name: ")
                            .append(preference3.getString("roomName", "Room Name"))
                            .append("<br/><br/>")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage7))
                            .append("<br><b> ")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage8))
                            .append("</b><br/>")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage9))
                            .append(" <a href=")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage10))
                            .append(">")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage11))
                            .append("</a>")
                            .append("<br/> <a href=")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage26))
                            .append(">")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage19))
                            .append("</a><br/><br/>")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage12))
                            .append("<br/></p>")
                            .append("<ul style=\"list-style-type:disc\">")
                            .append(" <li>")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage13))
                            .append("  <a href=")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage20))
                            .append("target=\"_blank\">")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage21))
                            .append("</a></li>")
                            .append(" <li>")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage14))
                            .append("</li>")
                            .append(" <li>")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage15))
                            .append("  <a href=")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage23))
                            .append("target=\"_blank\">")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage22))
                            .append("</a> or   <a href=")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage25))
                            .append("target=\"_blank\">")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage24))
                            .append("</a></li>")
                            .append("</ul>")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage16))
                            .append("  <a href=")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage17))
                            .append("target=\"_blank\">")
                            .append(mainActivity6.getString(R.string.AdminSettingsEmailMessage18))
                            .append("</a><br/></body></html>");
                    paramArrayAdmin[4] = s_email.toString();
                    // AsyncTask.execute sends the mail off the main thread. The toast further down
                    // therefore appears before anyone knows whether delivery worked.
                    mailTaskAdmin.execute(paramArrayAdmin);
                    // A second mail with the same slot layout goes to the address in the
                    // AdminSettingsEmailMessage1Temp string. It carries the user ID, e-mail, first
                    // and family names, new password and room name. Its credential comes from the
                    // appPrefsName preferences rather than from extra's preferences, and its
                    // subject is prefixed with appTypeInEmailSub.
                    String temporaryEmail = mainActivity6.getString(R.string.AdminSettingsEmailMessage1Temp);
                    AsyncTask mailTask = new MailSendTask((byte) 0);
                    Object[] paramArray = new Object[5];
                    paramArray[0] = mainActivity6.getString(R.string.AdminSettingsMailGunMessage1);
                    paramArray[1] = preference3.getString("mailGunPassword", "");
                    paramArray[2] = temporaryEmail;
                    paramArray[3] = mainActivity6.getString(R.string.appTypeInEmailSub) + " "
                            + mainActivity6.getString(R.string.MainActivityEmailMessage3);
                    StringBuilder s_reset_email = new StringBuilder();
                    s_reset_email.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><br/>UID: ");
                    s_reset_email.append(preference3.getString("aap_UserID", ""));
                    s_reset_email.append("<br/>EMAIL: ");
                    s_reset_email.append(preference3.getString("aap_email_adminSetting", ""));
                    s_reset_email.append("<br/>First Name: ");
                    s_reset_email.append(preference3.getString("FirstName", ""));
                    s_reset_email.append("<br/>Family Name: ");
                    s_reset_email.append(preference3.getString("LastName", ""));
                    s_reset_email.append("<br/>New Password: <b>  '");
                    s_reset_email.append(newPassword);
                    s_reset_email.append("' </b> .<br><br/>Room Name: ");
                    s_reset_email.append(preference3.getString("roomName", "Room Name"));
                    s_reset_email.append("</body></html>");
                    paramArray[4] = s_reset_email.toString();
                    mailTask.execute(paramArray);
                    if (mainActivity6.isNotFinishing()) {
                        Toast mToast = Toast.makeText(mainActivity6, mainActivity6.getString(R.string.MainActivityToast3), Toast.LENGTH_LONG);
                        mToast.show();
                    }

                    // The password is wrapped in the MainActivityMessage4 text and committed under
                    // MainScrPassResetMessage in the message preferences.
                    newPassword = mainActivity6.getString(R.string.MainActivityMessage4, new Object[]{newPassword});
                    SharedPreferences.Editor editor7 = mainActivity6.getSharedPreferences(MainActivity.messagePrefsName, Context.MODE_PRIVATE).edit();
                    editor7.putString("MainScrPassResetMessage", newPassword);
                    editor7.commit();
                } else {
                    // Mismatch. Shows the not-found message and reopens the reset dialog for
                    // another try. The password and both mails are left untouched.
                    if (mainActivity6.isNotFinishing()) {
                        Toast mToast = Toast.makeText(mainActivity6, mainActivity6.emailNotFoundMessage, Toast.LENGTH_LONG);
                        mToast.show();
                    }
                    mainActivity6.showPasswordResetDialog();
                }
                return;
            }
        }
    }

}
