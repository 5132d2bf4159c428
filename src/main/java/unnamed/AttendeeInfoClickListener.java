/*
 * Handles a tap that opens a dialog of one meeting's attendees and their responses, read from the
 * presenter's per-meeting lists at a fixed index. Each path checks card and PIN authentication
 * first, then the attendee-info feature flags, and sets the host's bookingInProgress flag to true
 * on refusals and failures. When both checks pass, it inflates a small or full layout, fills the
 * counters and name strings, and shows the dialog. It then wires the back, more and invitee
 * listeners, which share a one-element timer holder, and starts a countdown whose length comes
 * from preferences. Mode 0 reads the presenter's plain lists, and every other mode reads the
 * b-prefixed lists; each path passes its own byte tags to the listeners.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

/**
 * Holds what one tap needs: the path selector, the meeting index, the role, the presenter whose
 * host and lists are read, and three preference handles. All fields are final and set once in the
 * constructor, and onClick reads them fresh on every tap.
 */
public final class AttendeeInfoClickListener implements View.OnClickListener {


    /**
     * Source of the countdown length and tick interval; the debugExpLog flag is read from
     * presenter.sharedPref instead, so the two stores may differ.
     */
    public final SharedPreferences preferences;
    /**
     * Used only for the debug-log key: written as empty on success, and passed to ErrorLogger2
     * along with the exception on failure.
     */
    public final SharedPreferences.Editor preferencesEditor;
    /**
     * Selects the path in onClick: 0 runs the inline code over the presenter's plain lists, 1 runs
     * showAttendeeInfoAlt, and any other value runs showAttendeeInfo.
     */
    public final byte mode;
    /**
     * Position read from every per-meeting list of the presenter; all those reads happen inside a
     * try, so an exception from one ends in the catch rather than escaping the click.
     */
    public final int index;
    public final String[] extras;
    /**
     * Compared case-insensitively with "server" inside the try; a null role throws there and is
     * handled by the catch.
     */
    public final String role;
    /**
     * Gives access to the host activity (state flags, labels, messages) and to the lists that
     * index points into.
     */
    public final ActivityPresenter presenter;
    /**
     * Filled from the constructor's contentPreferences argument and read only for
     * attendeeInfoPurchased, which decides the hint shown when the feature gate is closed.
     */
    public final SharedPreferences purchasePreferences;

    /**
     * Stores the arguments as given with no checks; the extras array and preference objects are
     * shared with the caller, not copied.
     */
    public AttendeeInfoClickListener(ActivityPresenter presenter, int index, String role, String[] extras, SharedPreferences preferences, SharedPreferences.Editor preferencesEditor, SharedPreferences contentPreferences, byte mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.index = index;
        this.role = role;
        this.extras = extras;
        this.preferences = preferences;
        this.preferencesEditor = preferencesEditor;
        this.purchasePreferences = contentPreferences;
    }

    /**
     * The arrow switch runs exactly one path per tap, with no fall-through between cases.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {

                // Locals copy the fields. bookingInProgress is cleared first and set back to true
                // on each refusal or failure below. It stays false after a successful build, and
                // also when the gate is closed but attendeeInfoPurchased is not "false".
                SharedPreferences.Editor editor = preferencesEditor;
                SharedPreferences sharedPref = preferences;
                int finali = index;
                MainActivity theActivity = this.presenter.host;
                theActivity.bookingInProgress = false;
                // x holds rfidAuthEnabled alone. Inside the refusal block, the card toast is
                // chosen whenever x is set, and the PIN dialog only when it is not.
                boolean x = theActivity.rfidAuthEnabled;

                // Refuses when card auth is on but no card was accepted, or when an employee is
                // selected while admin is still locked. Example: rfidAuthEnabled true and
                // authenticated false gives a toast and no dialog.
                if ((x && !theActivity.authenticated) || (theActivity.hasEmployeeSelected && !theActivity.adminUnlocked)) {
                    if (x) {
                        // The toast appears only while the host's isNotFinishing() returns true.
                        if (theActivity.isNotFinishing()) {
                            String message = theActivity.cardAuthMessage;
                            Toast.makeText(theActivity, message, Toast.LENGTH_SHORT).show();
                        }
                    } else if (theActivity.hasEmployeeSelected)
                        theActivity.showPinDialog(view, theActivity.getString(R.string.wholeScreen));


                    // A refused tap leaves bookingInProgress true, and no dialog is built.
                    theActivity.bookingInProgress = true;
                } else {
                    // Feature gate: open when attendeeInfoEnabled is set, or when
                    // attendeeFetchFlag and attendeeInfoDemo are both set. Example: enabled false,
                    // fetch true and demo false closes it, and control goes to the purchase check.
                    if (presenter.host.attendeeInfoEnabled ||
                            (presenter.host.attendeeFetchFlag && presenter.host.attendeeInfoDemo)) {
                        // Inflated with a null parent, so the layout root's own layout params are
                        // not applied at this point; useSmallLayout picks the compact layout.
                        LayoutInflater layoutInflater = LayoutInflater.from(presenter.host.hostActivity);
                        View dialogView;

                        if (MainActivity.useSmallLayout) {
                            dialogView = layoutInflater.inflate(R.layout.attendee_info_small, null);
                        } else {
                            dialogView = layoutInflater.inflate(R.layout.attendee_info, null);
                        }

                        // The inflated view is placed in the builder's params here, so it is
                        // already set when builder.create() runs after all views are filled.
                        AlertDialogBuilder builder = new AlertDialogBuilder(presenter.host);
                        AlertParams pe = builder.P;
                        pe.mView = dialogView;

                        // Each view is looked up by id once. The code below only sets text or
                        // switches views visible or gone, so any view it doesn't touch keeps its
                        // inflated state.
                        TextView noInfoTv = dialogView.findViewById(R.id.tv_noAttendeeInfo);

                        TextView hostCounterTv = dialogView.findViewById(R.id.tv_hostCounter);
                        TextView hostTv = dialogView.findViewById(R.id.tv_host);
                        TextView attendanceCounterTv = dialogView.findViewById(R.id.tv_attendanceCounter);
                        TextView attendanceTv = dialogView.findViewById(R.id.tv_attendance);
                        TextView attendeeCounterTv = dialogView.findViewById(R.id.tv_attendeesCounter);
                        TextView attendeeTv = dialogView.findViewById(R.id.tv_attendees);
                        TextView acceptedCounterTv = dialogView.findViewById(R.id.tv_acceptedCounter);
                        TextView acceptedTv = dialogView.findViewById(R.id.tv_accepted);
                        TextView declinedCounterTv = dialogView.findViewById(R.id.tv_declinedCounter);
                        TextView declinedTv = dialogView.findViewById(R.id.tv_declined);
                        TextView tentativeCounterTv = dialogView.findViewById(R.id.tv_tentativeCounter);
                        TextView tentativeTv = dialogView.findViewById(R.id.tv_tentative);
                        TextView noAnswerCounterTv = dialogView.findViewById(R.id.tv_noResponseCounter);
                        TextView noAnswerTv = dialogView.findViewById(R.id.tv_noResponse);

                        ImageView invitesImageView = dialogView.findViewById(R.id.iv_addInvitees);

                        Button backBtn = dialogView.findViewById(R.id.back);
                        Button moreBtn = dialogView.findViewById(R.id.more);

                        // Button captions come from strings held on the host.
                        backBtn.setText(presenter.host.backLabel);
                        moreBtn.setText(presenter.host.moreLabel);
                        TextView timerTv = dialogView.findViewById(R.id.timer);
                        // One-slot holder shared with the back, invite and dismiss listeners.
                        // Those listeners are built before the countdown exists; the slot is
                        // filled when it starts, and they all see it through the same array.
                        CountDownTimer[] timerArray = new CountDownTimer[1];


                        // Everything from here runs in one try. A failing list read, a count
                        // Integer.valueOf rejects, a null role or a non-numeric timer preference
                        // all end in the catch.
                        try {

                            // Each name list is read only when its count is nonzero, and its
                            // square brackets are stripped. Example: count 2 with names "[A, B]"
                            // gives "A, B"; count 0 leaves "".
                            String attendanceString = "";
                            if (Integer.valueOf(presenter.acceptedCounts.get(finali)) != 0) {
                                attendanceString = presenter.acceptedNames.get(finali).replace("[", "").replace("]", "");
                            }
                            String declinedString = "";
                            if (Integer.valueOf(presenter.declinedCounts.get(finali)) != 0) {
                                declinedString = presenter.declinedNames.get(finali).replace("[", "").replace("]", "");
                            }
                            String tentativeString = "";
                            if (Integer.valueOf(presenter.tentativeCounts.get(finali)) != 0) {
                                tentativeString = presenter.tentativeNames.get(finali).replace("[", "").replace("]", "");
                            }
                            String noResponseString = "";
                            if (Integer.valueOf(presenter.noResponseCounts.get(finali)) != 0) {
                                noResponseString = presenter.noResponseNames.get(finali).replace("[", "").replace("]", "");
                            }

                            // the more button is only enabled with the attendee e-mail feature
                            if ((!presenter.host.attendeeFetchFlag && !presenter.host.attendeeEmailEnabled) || (presenter.host.attendeeFetchFlag && !presenter.host.attendeeEmailDemo)) {
                                // Reached when the active email switch is off:
                                // attendeeEmailEnabled when attendeeFetchFlag is off,
                                // attendeeEmailDemo when it is on. Example: flag true and demo
                                // false disables more. The back button is restyled in the same
                                // case.
                                moreBtn.setTextColor(Color.WHITE);
                                moreBtn.setBackgroundResource(R.drawable.rounded_corner_default);
                                moreBtn.setEnabled(false);
                                backBtn.setTextColor(Color.WHITE);
                                backBtn.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
                            }


                            // Debug traces. organizerEmails.size() is evaluated here, so a null
                            // list throws into the catch before any dialog exists.
                            Log.d("createMeetExc", " curr_meet_organizer_email.size(): " + presenter.organizerEmails.size());
                            Log.d("createMeetExc", " curr_meet_attendees_counter: " + presenter.attendeeCounts);
                            Log.d("createMeetExc", " curr_meet_tablet_bookings.get( finali ): " + presenter.tabletBookings.get(finali));

                            // Nonzero attendee count: fill the attendance and attendee rows and
                            // show the attendee row. The server role also gets serverLostMessage
                            // and loses the invitees image, while the more button keeps whatever
                            // state was set above.
                            if (Integer.valueOf(presenter.attendeeCounts.get(finali)) != 0) {
                                attendanceCounterTv.setText(presenter.attendanceCounts.get(finali));
                                attendanceTv.setText(presenter.attendanceTexts.get(finali));
                                attendeeCounterTv.setText(presenter.attendeeCounts.get(finali));
                                attendeeTv.setText(presenter.attendeeTexts.get(finali));
                                attendeeTv.setVisibility(View.VISIBLE);
                                attendeeCounterTv.setVisibility(View.VISIBLE);
                                if (role.equalsIgnoreCase("server")) {
                                    noInfoTv.setVisibility(View.VISIBLE);
                                    noInfoTv.setText(presenter.host.serverLostMessage);
                                    invitesImageView.setVisibility(View.GONE);
                                }
                            } else if (role.equalsIgnoreCase("server")) {
                                // Server role with no attendees: organizerOnlyMessage and
                                // serverLostMessage on two lines, attendance hidden, more disabled
                                // through MainActivity.disableButton, and invitees hidden.
                                noInfoTv.setVisibility(View.VISIBLE);
                                noInfoTv.setText(presenter.host.organizerOnlyMessage + "\n" + presenter.host.serverLostMessage);
                                attendanceCounterTv.setVisibility(View.GONE);
                                attendanceTv.setVisibility(View.GONE);
                                MainActivity.disableButton(moreBtn);
                                invitesImageView.setVisibility(View.GONE);
                            }else {
                                // Non-server with no attendees. An entry containing the text of
                                // string resource MainActivityMessage27 gets
                                // unknownAttendeesMessage; the null test comes first, so
                                // contains() never runs on null. A non-empty entry without that
                                // text matches neither branch and leaves the views as inflated.
                                if (presenter.tabletBookings.get(finali) != null && presenter.tabletBookings.get(finali).contains(presenter.host.getString(R.string.MainActivityMessage27))) {
                                    noInfoTv.setVisibility(View.VISIBLE);
                                    noInfoTv.setText(presenter.host.unknownAttendeesMessage);
                                    attendanceCounterTv.setVisibility(View.GONE);
                                    attendanceTv.setVisibility(View.GONE);
                                } else if (presenter.tabletBookings.get(finali) == null || presenter.tabletBookings.get(finali).equalsIgnoreCase("")) {
                                    // Null or empty entry (empty checked with equalsIgnoreCase
                                    // against ""): organizer-only text, with the attendance row
                                    // still filled from the lists.
                                    noInfoTv.setVisibility(View.VISIBLE);
                                    noInfoTv.setText(presenter.host.organizerOnlyMessage);
                                    attendanceCounterTv.setText(presenter.attendanceCounts.get(finali));
                                    attendanceTv.setText(presenter.attendanceTexts.get(finali));
                                }
                            }

                            // Each response row is filled and shown only for a nonzero count,
                            // using the host's label; rows with a zero count keep their inflated
                            // visibility.
                            if (Integer.valueOf(presenter.acceptedCounts.get(finali)) != 0) {
                                acceptedCounterTv.setText(presenter.acceptedCounts.get(finali));
                                acceptedTv.setText(presenter.host.acceptedLabel);
                                acceptedTv.setVisibility(View.VISIBLE);
                                acceptedCounterTv.setVisibility(View.VISIBLE);
                            }
                            if (Integer.valueOf(presenter.declinedCounts.get(finali)) != 0) {
                                declinedCounterTv.setText(presenter.declinedCounts.get(finali));
                                declinedTv.setText(presenter.host.declinedLabel);
                                declinedTv.setVisibility(View.VISIBLE);
                                declinedCounterTv.setVisibility(View.VISIBLE);
                            }
                            if (Integer.valueOf(presenter.tentativeCounts.get(finali)) != 0) {
                                tentativeCounterTv.setText(presenter.tentativeCounts.get(finali));
                                tentativeTv.setText(presenter.host.tentativeLabel);
                                tentativeTv.setVisibility(View.VISIBLE);
                                tentativeCounterTv.setVisibility(View.VISIBLE);
                            }
                            if (Integer.valueOf(presenter.noResponseCounts.get(finali)) != 0) {
                                noAnswerCounterTv.setText(presenter.noResponseCounts.get(finali));
                                noAnswerTv.setText(presenter.host.noResponseLabel);
                                noAnswerCounterTv.setVisibility(View.VISIBLE);
                                noAnswerTv.setVisibility(View.VISIBLE);
                            }
                            // The dialog is created after every view is filled, and shown only
                            // while isNotFinishing() is true. The listeners and the countdown are
                            // attached afterwards either way.
                            AlertDialog attendeeAlert = builder.create();
                            if (presenter.host.isNotFinishing()) {
                                attendeeAlert.show();
                            }

                            // Final copies of the four name strings for the more and invite
                            // listeners. The invite listener is given noResponseString directly,
                            // which holds the same value as noResponseText.
                            final String acceptedText = attendanceString;
                            final String declinedText = declinedString;
                            final String tentativeText = tentativeString;
                            final String noResponseText = noResponseString;
                            moreBtn.setOnClickListener(new ScheduleClickListener(this,
                                    invitesImageView,
                                    moreBtn,
                                    backBtn,
                                    hostCounterTv,
                                    hostTv,
                                    acceptedTv,
                                    acceptedText,
                                    declinedTv,
                                    declinedText,
                                    tentativeTv,
                                    tentativeText,
                                    noAnswerTv,
                                    noResponseText,
                                    (byte) 2));

                            // Back receives the dialog and the shared timer holder, tagged 2 on
                            // this path like the more and invite listeners.
                            backBtn.setOnClickListener(new DismissClickListener(attendeeAlert, timerArray, (byte) 2));


                            invitesImageView.setOnClickListener(new DialogButtonListener(this, attendeeAlert,
                                    timerArray, acceptedText, declinedText, tentativeText, noResponseString, (byte) 2));
                            // The dismiss handler also receives the shared holder, with tag 5 on
                            // this path.
                            attendeeAlert.setOnDismissListener(new DismissHandler(this, timerArray, (byte) 5));

                            // Countdown length and tick in milliseconds, parsed from preference
                            // strings. The defaults 15000 and 1000 give a 15-second run ticking
                            // each second. A non-numeric value throws NumberFormatException into
                            // the catch, after the dialog may already be showing.
                            long millisInFuture = Integer.parseInt(sharedPref.getString("countDownTimerFifteenSecs", "15000"));
                            long countDownInterval = Integer.parseInt(sharedPref.getString("countDownTimerInterval", "1000"));


                            // start() returns the timer itself, so the holder's slot is filled in
                            // the same statement that begins the countdown.
                            timerArray[0] = new AttendeeInfoTimer(this, millisInFuture, countDownInterval,
                                    timerTv,
                                    attendeeAlert,
                                    (byte) 3).start();

                            // The debug flag comes from presenter.sharedPref. On success, key
                            // expAt24349 is written as an empty string; the catch passes the same
                            // key to ErrorLogger2.
                            if (presenter.sharedPref.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                                editor.putString("expAt24349", "").apply();
                            }
                        } catch (Exception e) {
                            // The exception runnable, tagged 1, is posted to the UI thread only in
                            // test builds.
                            if (Toggle.testBuild) {
                                presenter.host.runOnUiThread(new ExceptionRunnable(this, e, (byte) 1));
                            }

                            // With debugExpLog set to "true" in any case, the exception, the
                            // editor and the same key go to ErrorLogger2.
                            if (presenter.sharedPref.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                                ErrorLogger2.logException(e, editor, "expAt24349");
                            }

                            // Sets bookingInProgress back to true, even when the dialog was shown
                            // before the throw.
                            theActivity.bookingInProgress = true;
                        }

                } else if ("false".equalsIgnoreCase(purchasePreferences.getString("attendeeInfoPurchased", "false"))) {
                        // Gate closed and attendeeInfoPurchased reads "false" (a missing key
                        // defaults to "false"): hint toast, then bookingInProgress true. Any other
                        // stored value makes this path do nothing further.
                        if (theActivity.isNotFinishing()) {
                            String hint = theActivity.adminAttendeesHint;
                            Toast.makeText(theActivity, hint, Toast.LENGTH_SHORT).show();
                        }
                        theActivity.bookingInProgress = true;
                    }
                }
            }
            // Same flow as mode 0, but over the b-prefixed lists.
            case 1 -> showAttendeeInfoAlt(view);
            // Every mode other than 0 and 1 lands here.
            default -> showAttendeeInfo(view);
        }
    }

    /**
     * Mode 1 path. It runs the same checks and dialog as mode 0 over the presenter's b-prefixed
     * lists and logs the gate flags first. It tags its listeners 3 (more, back, invite), 6
     * (dismiss), 4 (timer) and 2 (exception). When the gate is closed and the purchase marker is
     * not "false", it ends with a log line.
     */
    private void showAttendeeInfoAlt(View view) {

    SharedPreferences.Editor editor = this.preferencesEditor;
    SharedPreferences sharedPref = this.preferences;
    int finali = this.index;
    String role = this.role;
    MainActivity theActivity = this.presenter.host;
    theActivity.bookingInProgress = false;
    // Both refusal conditions are computed once, so the inner branch tests exactly the values the
    // gate used.
    boolean rfidNotAuth = theActivity.rfidAuthEnabled && !theActivity.authenticated;
    boolean pinNotAuth = theActivity.hasEmployeeSelected && !theActivity.adminUnlocked;

    // Returns early after a refusal, so the code below runs only for an authenticated state.
    if (rfidNotAuth || pinNotAuth) {
        // A card still to be read is asked for first; the PIN dialog shows otherwise.
        if (rfidNotAuth) {
            if (theActivity.isNotFinishing()) {
                String message = theActivity.cardAuthMessage;
                Toast.makeText(theActivity, message, Toast.LENGTH_SHORT).show();
            }
        } else if (theActivity.hasEmployeeSelected)
            theActivity.showPinDialog(view, theActivity.getString(R.string.wholeScreen));


        // A refused tap leaves bookingInProgress true.
        theActivity.bookingInProgress = true;
        return;
    }

    // Same feature gate as mode 0: attendeeInfoEnabled, or attendeeFetchFlag together with
    // attendeeInfoDemo.
    if (presenter.host.attendeeInfoEnabled ||
            (presenter.host.attendeeFetchFlag && presenter.host.attendeeInfoDemo)) {

        // Passes a builder holding three flags and their labels, plus attendeeInfoDemo separately,
        // to AppHelpers.logAppended under tag attendeeInfo before any view is built.
        AppHelpers.logAppended(new StringBuilder("27396 : attendeeInfoState: ").append(presenter.host.attendeeInfoEnabled)
                .append(", attendeeInfoOnScreenState: ").append(presenter.host.attendeeInfoForced)
                .append(", demoSelected: ").append(presenter.host.attendeeFetchFlag)
                .append(", attendeeInfoStateDemo: "), presenter.host.attendeeInfoDemo,
                "attendeeInfo");


        // useSmallLayout picks the layout, which is inflated with a null parent as in mode 0.
        LayoutInflater layoutInflater = LayoutInflater.from(presenter.host.hostActivity);
        View dialogView;

        if (MainActivity.useSmallLayout) {
            dialogView = layoutInflater.inflate(R.layout.attendee_info_small, null);
        } else {
            dialogView = layoutInflater.inflate(R.layout.attendee_info, null);
        }

        // The view is set in the builder's params before create() runs below.
        AlertDialogBuilder builder = new AlertDialogBuilder(presenter.host);
        AlertParams pe = builder.P;
        pe.mView = dialogView;

        // Views are found by id once; only those changed below differ from their inflated state.
        TextView noInfoTv = dialogView.findViewById(R.id.tv_noAttendeeInfo);
        TextView hostCounterTv = dialogView.findViewById(R.id.tv_hostCounter);
        TextView hostTv = dialogView.findViewById(R.id.tv_host);
        TextView attendanceCounterTv = dialogView.findViewById(R.id.tv_attendanceCounter);
        TextView attendanceTv = dialogView.findViewById(R.id.tv_attendance);
        TextView attendeeCounterTv = dialogView.findViewById(R.id.tv_attendeesCounter);
        TextView attendeeTv = dialogView.findViewById(R.id.tv_attendees);
        TextView acceptedCounterTv = dialogView.findViewById(R.id.tv_acceptedCounter);
        TextView acceptedTv = dialogView.findViewById(R.id.tv_accepted);
        TextView declinedCounterTv = dialogView.findViewById(R.id.tv_declinedCounter);
        TextView declinedTv = dialogView.findViewById(R.id.tv_declined);
        TextView tentativeCounterTv = dialogView.findViewById(R.id.tv_tentativeCounter);
        TextView tentativeTv = dialogView.findViewById(R.id.tv_tentative);
        TextView noAnswerCounterTv = dialogView.findViewById(R.id.tv_noResponseCounter);
        TextView noAnswerTv = dialogView.findViewById(R.id.tv_noResponse);

        ImageView ivAddInvitees = dialogView.findViewById(R.id.iv_addInvitees);
        Button backBtn = dialogView.findViewById(R.id.back);
        Button moreBtn = dialogView.findViewById(R.id.more);

        backBtn.setText(presenter.host.backLabel);
        moreBtn.setText(presenter.host.moreLabel);

        TextView timerTv = dialogView.findViewById(R.id.timer);
        // One-slot timer holder shared by the back, invite and dismiss listeners, and filled when
        // the countdown starts.
        CountDownTimer[] timerArray = new CountDownTimer[1];

        // Reads and view setup share one try; any throw ends in the catch, which sets
        // bookingInProgress true.
        try {
            // Names are read only for nonzero counts and lose their brackets; for example "[A, B]"
            // becomes "A, B".
            String acceptedStr = "";
            if (Integer.valueOf(presenter.bAcceptedCounts.get(finali)) != 0) {
                acceptedStr = presenter.bAcceptedNames.get(finali).replace("[", "").replace("]", "");
            }
            String declinedStr = "";
            if (Integer.valueOf(presenter.bDeclinedCounts.get(finali)) != 0) {
                declinedStr = presenter.bDeclinedNames.get(finali).replace("[", "").replace("]", "");
            }
            String tentativeStr = "";
            if (Integer.valueOf(presenter.bTentativeCounts.get(finali)) != 0) {
                tentativeStr = presenter.bTentativeNames.get(finali).replace("[", "").replace("]", "");
            }
            String noResponseStr = "";
            if (Integer.valueOf(presenter.bNoResponseCounts.get(finali)) != 0) {
                noResponseStr = presenter.bNoResponseNames.get(finali).replace("[", "").replace("]", "");
            }

            if ((!presenter.host.attendeeFetchFlag && !presenter.host.attendeeEmailEnabled) ||
                    (presenter.host.attendeeFetchFlag && !presenter.host.attendeeEmailDemo)) {
                // More is disabled and back restyled when the active email switch is off:
                // attendeeEmailEnabled without the fetch flag, attendeeEmailDemo with it.
                moreBtn.setTextColor(Color.WHITE);
                moreBtn.setBackgroundResource(R.drawable.rounded_corner_default);
                moreBtn.setEnabled(false);
                backBtn.setTextColor(Color.WHITE);
                backBtn.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
            }


            // Nonzero count in bAttendeeCounts: attendance and attendee rows are filled. The
            // server role also shows serverLostMessage and hides the invitees image.
            if (Integer.valueOf(presenter.bAttendeeCounts.get(finali)) != 0) {
                attendanceCounterTv.setText(presenter.bAttendanceCounts.get(finali));
                attendanceTv.setText(presenter.bAttendanceTexts.get(finali));
                attendeeCounterTv.setText(presenter.bAttendeeCounts.get(finali));
                attendeeTv.setText(presenter.bAttendeeTexts.get(finali));
                attendeeTv.setVisibility(View.VISIBLE);
                attendeeCounterTv.setVisibility(View.VISIBLE);
                if (role.equalsIgnoreCase("server")) {
                    noInfoTv.setVisibility(View.VISIBLE);
                    noInfoTv.setText(presenter.host.serverLostMessage);
                    ivAddInvitees.setVisibility(View.GONE);
                }
            } else if (role.equalsIgnoreCase("server")) {
                // Server role with no attendees: both messages joined by a newline, attendance
                // hidden, more disabled, invitees hidden.
                noInfoTv.setVisibility(View.VISIBLE);
                noInfoTv.setText(presenter.host.organizerOnlyMessage + "\n" + presenter.host.serverLostMessage);
                attendanceCounterTv.setVisibility(View.GONE);
                attendanceTv.setVisibility(View.GONE);
                MainActivity.disableButton(moreBtn);
                ivAddInvitees.setVisibility(View.GONE);
            }else {
                // The null test runs before contains() on the MainActivityMessage27 text. A
                // non-empty entry without that text changes nothing here.
                if (presenter.bTabletBookings.get(finali) != null && presenter.bTabletBookings.get(finali).contains(presenter.host.getString(R.string.MainActivityMessage27))) {
                    noInfoTv.setVisibility(View.VISIBLE);
                    noInfoTv.setText(presenter.host.unknownAttendeesMessage);
                    attendanceCounterTv.setVisibility(View.GONE);
                    attendanceTv.setVisibility(View.GONE);
                } else if (presenter.bTabletBookings.get(finali) == null || presenter.bTabletBookings.get(finali).equalsIgnoreCase("")) {
                    // Null or empty entry: organizer-only text, with the attendance row taken from
                    // the b lists.
                    noInfoTv.setVisibility(View.VISIBLE);
                    noInfoTv.setText(presenter.host.organizerOnlyMessage);
                    attendanceCounterTv.setText(presenter.bAttendanceCounts.get(finali));
                    attendanceTv.setText(presenter.bAttendanceTexts.get(finali));
                }
            }

            // Response rows are filled and shown only for nonzero counts; zero-count rows stay as
            // inflated.
            if (Integer.valueOf(presenter.bAcceptedCounts.get(finali)) != 0) {
                acceptedCounterTv.setText(presenter.bAcceptedCounts.get(finali));
                acceptedTv.setText(presenter.host.acceptedLabel);
                acceptedTv.setVisibility(View.VISIBLE);
                acceptedCounterTv.setVisibility(View.VISIBLE);
            }
            if (Integer.valueOf(presenter.bDeclinedCounts.get(finali)) != 0) {
                declinedCounterTv.setText(presenter.bDeclinedCounts.get(finali));
                declinedTv.setText(presenter.host.declinedLabel);
                declinedTv.setVisibility(View.VISIBLE);
                declinedCounterTv.setVisibility(View.VISIBLE);
            }
            if (Integer.valueOf(presenter.bTentativeCounts.get(finali)) != 0) {
                tentativeCounterTv.setText(presenter.bTentativeCounts.get(finali));
                tentativeTv.setText(presenter.host.tentativeLabel);
                tentativeTv.setVisibility(View.VISIBLE);
                tentativeCounterTv.setVisibility(View.VISIBLE);
            }
            if (Integer.valueOf(presenter.bNoResponseCounts.get(finali)) != 0) {
                noAnswerCounterTv.setText(presenter.bNoResponseCounts.get(finali));
                noAnswerTv.setText(presenter.host.noResponseLabel);
                noAnswerCounterTv.setVisibility(View.VISIBLE);
                noAnswerTv.setVisibility(View.VISIBLE);
            }
            // Shown only while isNotFinishing() is true; the listeners and the countdown are wired
            // afterwards either way.
            AlertDialog attendeeAlert2 = builder.create();
            if (theActivity.isNotFinishing()) {
                attendeeAlert2.show();
            }

            // The more and invite listeners receive the stripped name strings; this path tags them
            // 3.
            moreBtn.setOnClickListener(new ScheduleClickListener(this,
                    ivAddInvitees,
                    moreBtn,
                    backBtn,
                    hostCounterTv,
                    hostTv,
                    acceptedTv,
                    acceptedStr,
                    declinedTv,
                    declinedStr,
                    tentativeTv,
                    tentativeStr,
                    noAnswerTv,
                    noResponseStr,
                    (byte) 3));

            // Back receives the dialog and the shared holder, tag 3.
            backBtn.setOnClickListener(new DismissClickListener(attendeeAlert2, timerArray, (byte) 3));

            ivAddInvitees.setOnClickListener(new DialogButtonListener(this, attendeeAlert2,
                    timerArray, acceptedStr, declinedStr, tentativeStr, noResponseStr, (byte) 3));

            // The dismiss handler shares the same holder, tag 6.
            attendeeAlert2.setOnDismissListener(new DismissHandler(this, timerArray, (byte) 6));

            // Defaults give 15000 ms with 1000 ms ticks; a non-numeric preference throws into the
            // catch after the dialog may be up.
            long millisInFuture = Integer.parseInt(sharedPref.getString("countDownTimerFifteenSecs", "15000"));
            long countDownInterval = Integer.parseInt(sharedPref.getString("countDownTimerInterval", "1000"));
            // start() returns the timer, filling the slot the listeners above already hold.
            timerArray[0] = new AttendeeInfoTimer(this, millisInFuture, countDownInterval, timerTv, attendeeAlert2, (byte) 4).start();


            // Key expAt25037 is written as empty on success and handed to ErrorLogger2 on failure.
            if (presenter.sharedPref.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                editor.putString("expAt25037", "").apply();
            }

        } catch (Exception e) {

            // The exception runnable, tagged 2, is posted only in test builds.
            if (Toggle.testBuild) {
                presenter.host.runOnUiThread(new ExceptionRunnable(this, e, (byte) 2));
            }

            if (presenter.sharedPref.getString("debugExpLog", "false").equalsIgnoreCase("true")) {

                ErrorLogger2.logException(e,editor, "expAt25037");
            }

            // bookingInProgress is set back to true after any failure in the try.
            theActivity.bookingInProgress = true;
        }
    } else if ("false".equalsIgnoreCase(purchasePreferences.getString("attendeeInfoPurchased", "false"))) {
        // Gate closed and attendeeInfoPurchased reads "false", or is missing: hint toast.
        if (theActivity.isNotFinishing()) {
            String adminAttendeesHint = theActivity.adminAttendeesHint;
            Toast.makeText(theActivity, adminAttendeesHint, Toast.LENGTH_SHORT).show();
        }
        theActivity.bookingInProgress = true;
    } else {
        // Gate closed and the purchase marker holds another value: a debug log, and
        // bookingInProgress true.
        Log.d("attendeeInfo", "24599 : else: ");
        theActivity.bookingInProgress = true;
    }
}

    /**
     * Default path. It runs the same checks and dialog as showAttendeeInfoAlt over the b-prefixed
     * lists, with its own log prefix and debug key. It tags its listeners 4 (more, back, invite),
     * 7 (dismiss), 5 (timer) and 3 (exception). After a refusal it does not return early: the rest
     * sits in an else branch.
     */
    private void showAttendeeInfo(View view) {

            SharedPreferences.Editor editor = this.preferencesEditor;
            SharedPreferences sharedPref = this.preferences;
            int finali = this.index;
            String role = this.role;

            MainActivity theActivity = this.presenter.host;
            theActivity.bookingInProgress = false;
            // A card still to be read is asked for before the PIN dialog.
            if ((theActivity.rfidAuthEnabled && !theActivity.authenticated) || (theActivity.hasEmployeeSelected && !theActivity.adminUnlocked)) {
                // The card condition is tested in full, so the PIN dialog is shown only when card
                // auth is off or already satisfied.
                if (theActivity.rfidAuthEnabled && !theActivity.authenticated) {
                    if (theActivity.isNotFinishing()) {
                        String message = theActivity.cardAuthMessage;
                        Toast.makeText(theActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } else if (theActivity.hasEmployeeSelected)
                    theActivity.showPinDialog(view, theActivity.getString(R.string.wholeScreen));


                // A refused tap leaves bookingInProgress true.
                theActivity.bookingInProgress = true;
            } else {
                // Feature gate; the gate flags are logged before the view is built.
                if (presenter.host.attendeeInfoEnabled || (presenter.host.attendeeFetchFlag && presenter.host.attendeeInfoDemo)) {
                    AppHelpers.logAppended(new StringBuilder("24459 : attendeeInfoState: ").append(presenter.host.attendeeInfoEnabled)
                            .append(", attendeeInfoOnScreenState: ").append(presenter.host.attendeeInfoForced)
                            .append(", demoSelected: ").append(presenter.host.attendeeFetchFlag)
                            .append(", attendeeInfoStateDemo: "), presenter.host.attendeeInfoDemo,
                            "attendeeInfo");

                    // The layout is inflated with a null parent; useSmallLayout picks the compact
                    // variant.
                    LayoutInflater layoutInflater = LayoutInflater.from(presenter.host.hostActivity);
                    View dialogView;
                    if (MainActivity.useSmallLayout) {
                        dialogView = layoutInflater.inflate(R.layout.attendee_info_small, null);
                    } else {
                        dialogView = layoutInflater.inflate(R.layout.attendee_info, null);
                    }
                    // The view is placed in the builder's params before create() runs further
                    // down.
                    AlertDialogBuilder builder = new AlertDialogBuilder(presenter.host);
                    AlertParams pe = builder.P;
                    pe.mView = dialogView;

                    // Views are found by id once; untouched views keep their inflated state.
                    TextView noInfoTv = dialogView.findViewById(R.id.tv_noAttendeeInfo);

                    TextView hostCounterTv = dialogView.findViewById(R.id.tv_hostCounter);
                    TextView hostTv = dialogView.findViewById(R.id.tv_host);
                    TextView attendanceCounterTv = dialogView.findViewById(R.id.tv_attendanceCounter);
                    TextView attendanceTv = dialogView.findViewById(R.id.tv_attendance);
                    TextView attendeeCounterTv = dialogView.findViewById(R.id.tv_attendeesCounter);
                    TextView attendeeTv = dialogView.findViewById(R.id.tv_attendees);
                    TextView acceptedCounterTv = dialogView.findViewById(R.id.tv_acceptedCounter);
                    TextView acceptedTv = dialogView.findViewById(R.id.tv_accepted);
                    TextView declinedCounterTv = dialogView.findViewById(R.id.tv_declinedCounter);
                    TextView declinedTv = dialogView.findViewById(R.id.tv_declined);
                    TextView tentativeCounterTv = dialogView.findViewById(R.id.tv_tentativeCounter);
                    TextView tentativeTv = dialogView.findViewById(R.id.tv_tentative);
                    TextView noAnswerCounterTv = dialogView.findViewById(R.id.tv_noResponseCounter);
                    TextView noAnswerTv = dialogView.findViewById(R.id.tv_noResponse);

                    ImageView invitesImageView = dialogView.findViewById(R.id.iv_addInvitees);

                    Button backBtn = dialogView.findViewById(R.id.back);
                    Button moreBtn = dialogView.findViewById(R.id.more);


                    backBtn.setText(presenter.host.backLabel);
                    moreBtn.setText(presenter.host.moreLabel);

                    TextView timerTv = dialogView.findViewById(R.id.timer);
                    // One-slot holder filled when the countdown starts, shared with the listeners
                    // built before it.
                    CountDownTimer[] timerArray = new CountDownTimer[1];


                    // One try covers the reads, view setup, listeners and timer; any throw ends in
                    // the catch.
                    try {
                        // A name string is read only for a nonzero count, and its square brackets
                        // are stripped; a zero count leaves "".
                        String acceptedStr = "";
                        if (Integer.valueOf(presenter.bAcceptedCounts.get(finali)) != 0) {
                            acceptedStr = presenter.bAcceptedNames.get(finali).replace("[", "").replace("]", "");
                        }
                        String declinedStr = "";
                        if (Integer.valueOf(presenter.bDeclinedCounts.get(finali)) != 0) {
                            declinedStr = presenter.bDeclinedNames.get(finali).replace("[", "").replace("]", "");
                        }
                        String tentativeStr = "";
                        if (Integer.valueOf(presenter.bTentativeCounts.get(finali)) != 0) {
                            tentativeStr = presenter.bTentativeNames.get(finali).replace("[", "").replace("]", "");
                        }
                        String noResponseStr = "";
                        if (Integer.valueOf(presenter.bNoResponseCounts.get(finali)) != 0) {
                            noResponseStr = presenter.bNoResponseNames.get(finali).replace("[", "").replace("]", "");
                        }


                        // the more button is only enabled with the attendee e-mail feature
                        if ((!presenter.host.attendeeFetchFlag && !presenter.host.attendeeEmailEnabled) || (presenter.host.attendeeFetchFlag && !presenter.host.attendeeEmailDemo)) {
                            // Reached when the active email switch is off: attendeeEmailEnabled
                            // without attendeeFetchFlag, attendeeEmailDemo with it.
                            moreBtn.setTextColor(Color.WHITE);
                            moreBtn.setBackgroundResource(R.drawable.rounded_corner_default);
                            moreBtn.setEnabled(false);
                            backBtn.setTextColor(Color.WHITE);
                            backBtn.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
                        }


                        // Nonzero attendee count fills the attendance and attendee rows; the
                        // server role also shows serverLostMessage and hides the invitees image.
                        if (Integer.valueOf(presenter.bAttendeeCounts.get(finali)) != 0) {
                            attendanceCounterTv.setText(presenter.bAttendanceCounts.get(finali));
                            attendanceTv.setText(presenter.bAttendanceTexts.get(finali));
                            attendeeCounterTv.setText(presenter.bAttendeeCounts.get(finali));
                            attendeeTv.setText(presenter.bAttendeeTexts.get(finali));
                            attendeeTv.setVisibility(View.VISIBLE);
                            attendeeCounterTv.setVisibility(View.VISIBLE);
                            if (role.equalsIgnoreCase("server")) {
                                noInfoTv.setVisibility(View.VISIBLE);
                                noInfoTv.setText(presenter.host.serverLostMessage);
                                invitesImageView.setVisibility(View.GONE);
                            }
                        } else if (role.equalsIgnoreCase("server")) {
                            // Server role with no attendees: two-line message, attendance hidden,
                            // more disabled, invitees hidden.
                            noInfoTv.setVisibility(View.VISIBLE);
                            noInfoTv.setText(presenter.host.organizerOnlyMessage + "\n" + presenter.host.serverLostMessage);
                            attendanceCounterTv.setVisibility(View.GONE);
                            attendanceTv.setVisibility(View.GONE);
                            MainActivity.disableButton(moreBtn);
                            invitesImageView.setVisibility(View.GONE);
                        }else {
                            // Null test first, then containment of the MainActivityMessage27 text;
                            // a non-empty entry without it leaves the views unchanged.
                            if (presenter.bTabletBookings.get(finali) != null && presenter.bTabletBookings.get(finali).contains(presenter.host.getString(R.string.MainActivityMessage27))) {
                                noInfoTv.setVisibility(View.VISIBLE);
                                noInfoTv.setText(presenter.host.unknownAttendeesMessage);
                                attendanceCounterTv.setVisibility(View.GONE);
                                attendanceTv.setVisibility(View.GONE);
                            } else if (presenter.bTabletBookings.get(finali) == null || presenter.bTabletBookings.get(finali).equalsIgnoreCase("")) {
                                // Null or empty entry: organizer-only text and the attendance row
                                // from the b lists.
                                noInfoTv.setVisibility(View.VISIBLE);
                                noInfoTv.setText(presenter.host.organizerOnlyMessage);
                                attendanceCounterTv.setText(presenter.bAttendanceCounts.get(finali));
                                attendanceTv.setText(presenter.bAttendanceTexts.get(finali));
                            }
                        }

                        // Each response row is filled and shown only for a nonzero count.
                        if (Integer.valueOf(presenter.bAcceptedCounts.get(finali)) != 0) {
                            acceptedCounterTv.setText(presenter.bAcceptedCounts.get(finali));
                            acceptedTv.setText(presenter.host.acceptedLabel);
                            acceptedTv.setVisibility(View.VISIBLE);
                            acceptedCounterTv.setVisibility(View.VISIBLE);
                        }
                        if (Integer.valueOf(presenter.bDeclinedCounts.get(finali)) != 0) {
                            declinedCounterTv.setText(presenter.bDeclinedCounts.get(finali));
                            declinedTv.setText(presenter.host.declinedLabel);
                            declinedTv.setVisibility(View.VISIBLE);
                            declinedCounterTv.setVisibility(View.VISIBLE);
                        }
                        if (Integer.valueOf(presenter.bTentativeCounts.get(finali)) != 0) {
                            tentativeCounterTv.setText(presenter.bTentativeCounts.get(finali));
                            tentativeTv.setText(presenter.host.tentativeLabel);
                            tentativeTv.setVisibility(View.VISIBLE);
                            tentativeCounterTv.setVisibility(View.VISIBLE);
                        }
                        if (Integer.valueOf(presenter.bNoResponseCounts.get(finali)) != 0) {
                            noAnswerCounterTv.setText(presenter.bNoResponseCounts.get(finali));
                            noAnswerTv.setText(presenter.host.noResponseLabel);
                            noAnswerCounterTv.setVisibility(View.VISIBLE);
                            noAnswerTv.setVisibility(View.VISIBLE);
                        }
                        // Shown only while isNotFinishing() is true; wiring continues either way.
                        AlertDialog attendeeAlert2 = builder.create();
                        if (theActivity.isNotFinishing()) {
                            attendeeAlert2.show();
                        }

                        // timers refers to the same array object as timerArray, so the dismiss
                        // handler and the back and invite listeners share one slot.
                        CountDownTimer[] timers = timerArray;
                        moreBtn.setOnClickListener(new ScheduleClickListener(this,
                                invitesImageView,
                                moreBtn,
                                backBtn,
                                hostCounterTv,
                                hostTv,
                                acceptedTv,
                                acceptedStr,
                                declinedTv,
                                declinedStr,
                                tentativeTv,
                                tentativeStr,
                                noAnswerTv,
                                noResponseStr,
                                (byte) 4));

                        backBtn.setOnClickListener(new DismissClickListener(attendeeAlert2, timerArray, (byte) 4));

                        invitesImageView.setOnClickListener(new DialogButtonListener(this, attendeeAlert2,
                                timerArray, acceptedStr, declinedStr, tentativeStr, noResponseStr, (byte) 4));
                        // The dismiss handler gets the shared holder, tag 7.
                        attendeeAlert2.setOnDismissListener(new DismissHandler(this, timers, (byte) 7));


                        // Defaults give a 15000 ms countdown with 1000 ms ticks; a non-numeric
                        // preference throws NumberFormatException into the catch.
                        long millisInFuture = Integer.parseInt(sharedPref.getString("countDownTimerFifteenSecs", "15000"));
                        long countDownInterval = Integer.parseInt(sharedPref.getString("countDownTimerInterval", "1000"));

                        // start() returns the timer, which fills the slot the three listeners
                        // already hold.
                        timerArray[0] =
                                new AttendeeInfoTimer(this, millisInFuture, countDownInterval,
                                        timerTv,
                                        attendeeAlert2,
                                        (byte) 5).start();

                        // Key expAt25334 is written as empty on success and handed to ErrorLogger2
                        // on failure.
                        if (presenter.sharedPref.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                            editor.putString("expAt25334", "").apply();
                        }
                    } catch (Exception e) {
                        // The exception runnable, tagged 3, is posted only in test builds.
                        if (Toggle.testBuild) {
                            presenter.host.runOnUiThread(new ExceptionRunnable(this, e, (byte) 3));
                        }

                        if (presenter.sharedPref.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                            ErrorLogger2.logException(e,editor, "expAt25334");
                        }

                        // bookingInProgress is set back to true after any failure in the try.
                        theActivity.bookingInProgress = true;
                    }


                } else if ("false".equalsIgnoreCase(purchasePreferences.getString("attendeeInfoPurchased", "false"))) {
                    // Gate closed and attendeeInfoPurchased reads "false", or is missing: hint
                    // toast, then bookingInProgress true.
                    if (theActivity.isNotFinishing()) {
                        String adminAttendeesHint = theActivity.adminAttendeesHint;
                        Toast.makeText(theActivity, adminAttendeesHint, Toast.LENGTH_SHORT).show();
                    }
                    theActivity.bookingInProgress = true;
                } else {
                    // Gate closed with any other purchase value: a debug log, and
                    // bookingInProgress true.
                    Log.d("attendeeInfo", "27693 : else: ");
                    theActivity.bookingInProgress = true;
                }
            }
    }

}
