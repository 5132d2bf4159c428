/*
 * Lists the rooms of a group from the flight-board database as a table in the board's saved
 * colours and font size, and books a free room starting now. loadSettings detaches any old
 * listener and attaches a FirebaseDataListener to the group's node. Per the class note, each
 * change fills roomStatuses and calls buildTable, which redraws every row. A free row's listener
 * opens showBookingDialog, whose OK listener leads to bookRoom. bookRoom hands the data to
 * RoomBookingFetchThread, and fetchRoomBookings creates the meeting off the UI thread.
 * canShowDialog, cleared first in onDestroy, keeps dialogs from opening on a screen that is going
 * away.
 */
package mibeto.FlightBoard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.RecognizerIntent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.syterel.exchange.Appointment;
import com.syterel.exchange.Attendee;
import com.syterel.exchange.Body;
import com.syterel.exchange.Service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import unnamed.AlertDialogBuilder;
import unnamed.BaseActivity;
import unnamed.FirebaseDataListener;
import unnamed.FocusTouchListener;
import unnamed.LoadingDialog;
import unnamed.MultiClickListener;
import unnamed.RoomBookingFetchThread;
import unnamed.RoomClickListener;
import unnamed.RoomSelection;
import unnamed.RoomTimer;
import unnamed.RoomViewClickListener;
import unnamed.RoomViewTextWatcher;
import unnamed.SearchTextWatcher;

/**
 * The flight board: every room registered under the group's e-mail and password
 * ("Flight_Board/&lt;email&gt;/&lt;password&gt;" of the flight-board database) with its status, the end
 * of its current meeting and its next meeting, in the board's colours and font size. The table is
 * rebuilt on every change (FirebaseDataListener kind 0 fills roomStatuses and calls buildTable).
 * A free room can be booked from here for 15 to 60 minutes: the booking dialog closes by itself
 * after a countdown, which every touch or entry restarts; the meeting is made through the
 * Exchange service with the room as attendee.
 */
public class RoomView extends BaseActivity {
    /** State value the room listeners read; the board has one state. */
    public static int defaultState = 0;
    /**
     * Durations of the four choice buttons by index: choice1 is 15 minutes and choice4 is 60. The
     * index captured by each click listener picks its entry here.
     */
    private static final int[] MINUTES = {15, 30, 45, 60};

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /** Rows of the last database snapshot (RoomSlot). */
    public final ArrayList roomStatuses = new ArrayList();
    public LoadingDialog dialog;
    public ProgressDialog progressDialog;
    /**
     * dialogTimer closes the booking dialog and is replaced on every restart. bookingTimer is only
     * cancelled in this class, in onDestroy.
     */
    public CountDownTimer dialogTimer, bookingTimer;
    /** The dialogs may be shown/dismissed only while this is true (the screen is up). */
    public boolean canShowDialog, dialogDismissed, demoMode;
    public TextView timerView;
    public EditText subjectField, organizerField, attendeesField;
    public ImageButton micIcon;
    /**
     * bookRoom fills this just before it starts the booking thread, and fetchRoomBookings reads it
     * to add every attendee to the meeting.
     */
    public final ArrayList attendeeList = new ArrayList();
    /**
     * Replaced with a fresh selection each time the dialog opens, with its start set to the moment
     * of opening.
     */
    public RoomSelection bookingSlots = new RoomSelection();
    /**
     * Both stay null until a duration button is pressed, and then they are always set together.
     */
    public Date selectedStart, selectedEnd;
    /** The room being booked: its mailbox and name. */
    public String bookingRoomEmail, bookingRoomName;
    /**
     * Texts of the booking flow. fetchRoomBookings shows bookingOkMessage as its toast when the
     * meeting was created.
     */
    public String closingInLabel = "Closing in", bookingOkMessage = "Booking request sent",
            creatingMeetingMessage = "Creating the meeting ...", dismissLabel = "Dismiss",
            discardMessage = "Booking discarded", inviteeLimitMessage = "At most 12 attendees can be invited",
            walkInSubject = "Walk-in meeting", demoBookedSubject = "Demo booking";

    private TableLayout table;
    private DatabaseReference boardReference;
    private FirebaseDataListener boardListener;
    /**
     * row() reads these for every cell, so loadSettings must run before buildTable if new colours
     * or sizes are to show.
     */
    private int fontColor, linesColor;
    private float fontSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_view);
        prefs = getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);
        editor = prefs.edit();
        // Only the text "true", in any case, turns demo mode on; a missing key counts as off.
        demoMode = "true".equalsIgnoreCase(prefs.getString("demoSelected", "false"));
        table = (TableLayout) findViewById(R.id.roomTable);
        findViewById(R.id.roomViewBack).setOnClickListener(new RoomViewClickListener(this, (byte) 0));
        // Dialogs may open from here until onDestroy clears the flag.
        canShowDialog = true;
        loadSettings();
    }

    /** Applies the board's colours and font size and (re)starts watching the group's rooms. */
    public void loadSettings() {
        // Colours are stored as the decimal text of an ARGB int, as on the preview screen; color()
        // gives the fallback for a missing or non-numeric value.
        fontColor = color("flightBoardFontColor", Color.BLACK);
        linesColor = color("flightBoardTableLinesColor", Color.WHITE);
        try {
            // A stored size that is not a number falls back to 24 sp in the catch below.
            fontSize = Float.parseFloat(prefs.getString("flightBoardFontSize", "24"));
        } catch (NumberFormatException e) {
            fontSize = 24f;
        }
        findViewById(R.id.roomViewRoot).setBackgroundColor(color("flightBoardBackgroundColor", Color.parseColor("#FFDFE2DB")));
        ((TextView) findViewById(R.id.roomViewTitle)).setTextColor(fontColor);
        // The earlier listener is detached first, so calling loadSettings again never leaves two
        // listeners that each rebuild the table.
        stopWatching();
        DatabaseReference root = AppContext.getInstance().flightBoardReference;
        // Without the shared database reference the screen shows a long toast and stays empty; no
        // listener is attached and boardReference stays null.
        if (root == null) {
            Toast.makeText(this, "The flight board is not available", Toast.LENGTH_LONG).show();
            return;
        }
        // Path Flight_Board/<email key>/<password key>. The e-mail's dots become underscores and
        // the password's dots are dropped: "a.b" as e-mail gives "a_b", and "pa.ss" as password
        // gives "pass".
        boardReference = root.child("Flight_Board").child(key(prefs.getString("aap_email", ""), true))
                .child(key(prefs.getString("flightBoardGroupPwd", ""), false));
        // The listener gets this activity and the shared editor. Kept in a field so stopWatching
        // can remove exactly this listener later.
        boardListener = new FirebaseDataListener(this, editor);
        boardReference.addValueEventListener(boardListener);
    }

    /** Database key of the group: forbidden characters removed, dots in the e-mail made "_". */
    private static String key(String text, boolean email) {
        // Dots are handled first, then '#', '$', '[' and ']' are removed. For example "x.y#z" with
        // email true becomes "x_yz", and with email false becomes "xyz".
        return text.replaceAll("\\.", email ? "_" : "").replaceAll("[#$\\[\\]]", "");
    }

    /**
     * Same parsing as the preview screen: stored decimal ARGB text, with the fallback for a
     * missing or unparsable value.
     */
    private int color(String key, int fallback) {
        try {
            return Integer.parseInt(prefs.getString(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void stopWatching() {
        // A listener is only removed when both parts are known; both fields are cleared either
        // way, so a second call does nothing.
        if (boardReference != null && boardListener != null) boardReference.removeEventListener(boardListener);
        boardReference = null;
        boardListener = null;
    }

    /** One row per room of roomStatuses under a heading row; a free room's row opens the booking dialog. */
    public void buildTable() {
        // A full rebuild: the heading row plus one row per slot. Nothing is kept from the previous
        // snapshot, so rooms gone from the data vanish from the table.
        table.removeAllViews();
        // Color.TRANSPARENT marks the heading: row() then paints the heading's cells in the line
        // colour, where data rows carry their tint on the row.
        table.addView(row(new String[]{"Room", "Status", "Until", "Meeting", "Next"}, Color.TRANSPARENT));
        for (Object item : roomStatuses) {
            unnamed.RoomSlot slot = (unnamed.RoomSlot) item;
            // A room counts as free only for the status text "Available" or "Free", in any case.
            // Any other text, an empty one included, shows as busy with no booking listener.
            boolean free = "Available".equalsIgnoreCase(slot.availabilityStatus) || "Free".equalsIgnoreCase(slot.availabilityStatus);
            // The organizer follows in parentheses only when there is one: subject "Planning" with
            // organizer "J" gives "Planning (J)", and an empty organizer gives just "Planning".
            String meeting = slot.meetingSubject + (slot.meetingOrganizer.isEmpty() ? "" : " (" + slot.meetingOrganizer + ")");
            // The third column depends on the state: a free room shows freeSlotAfterMeeting and a
            // busy one meetingEndTime. The row gets one of two fixed tints, one for free rooms and
            // one for busy ones.
            TableRow row = row(new String[]{slot.roomName, slot.availabilityStatus, free ? slot.freeSlotAfterMeeting : slot.meetingEndTime,
                    meeting, slot.nextMeetSubject}, free ? Color.parseColor("#4000A000") : Color.parseColor("#40C00000"));
            // Only free rows get a click listener, so busy rows cannot be booked. The array has
            // roomId in its first and its last place, with the name and the status between them.
            if (free) row.setOnClickListener(new RoomClickListener(this, new String[]{slot.roomId, slot.roomName,
                    slot.availabilityStatus, slot.roomId}, "minsOrBlocks"));
            table.addView(row);
        }
    }

    /**
     * Data rows carry their tint on the row, with transparent cells. The heading row is
     * transparent, and its cells take the line colour instead.
     */
    private TableRow row(String[] cells, int background) {
        TableRow row = new TableRow(this);
        row.setBackgroundColor(background);
        // Two pixels of bottom padding leave a strip of the row's background below its cells,
        // which separates the rows.
        row.setPadding(0, 0, 0, 2);
        for (String cell : cells) {
            TextView text = new TextView(this);
            text.setText(cell);
            text.setTextColor(fontColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            text.setPadding(8, 8, 8, 8);
            // Chooses the cell background by the row's background: line colour for the heading,
            // transparent for data rows.
            text.setBackgroundColor(background == Color.TRANSPARENT ? linesColor : Color.TRANSPARENT);
            row.addView(text);
        }
        return row;
    }

    /**
     * Opens the booking dialog for a room (roomId: its mailbox). Durations are counted in
     * minutes from now (minsOrBlocks and unitKey name the unit the main screen would use).
     */
    public void showBookingDialog(String minsOrBlocks, String roomId, String unitKey) {
        // The dialog is refused once onDestroy has cleared the flag, so a late tap cannot show a
        // window on a destroyed activity.
        if (!canShowDialog) return;
        bookingRoomEmail = roomId;
        // Falls back to the id itself when no slot in roomStatuses has that roomId. With duplicate
        // ids, the last match in the list gives the name.
        bookingRoomName = roomId;
        for (Object item : roomStatuses) {
            if (roomId.equals(((unnamed.RoomSlot) item).roomId)) bookingRoomName = ((unnamed.RoomSlot) item).roomName;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.room_view_booking, null);
        ((TextView) view.findViewById(R.id.meetingTitle)).setText(bookingRoomName);
        timerView = (TextView) view.findViewById(R.id.timer);
        subjectField = (EditText) view.findViewById(R.id.bookingSubject);
        organizerField = (EditText) view.findViewById(R.id.bookingOrganizer);
        attendeesField = (EditText) view.findViewById(R.id.bookingAttendees);
        micIcon = (ImageButton) view.findViewById(R.id.bookingMic);
        final TextView choiceLabel = (TextView) view.findViewById(R.id.choiceLabel);
        final Button[] choices = {(Button) view.findViewById(R.id.choice1), (Button) view.findViewById(R.id.choice2),
                (Button) view.findViewById(R.id.choice3), (Button) view.findViewById(R.id.choice4)};
        // One "now" is taken when the dialog opens, and every choice starts there. A dialog opened
        // at 10:00 whose 30-minute choice is tapped at 10:05 still books 10:00–10:30.
        final Date now = new Date();
        bookingSlots = new RoomSelection();
        bookingSlots.setStart(now);
        // Reset so that a choice from an earlier dialog cannot carry into this booking.
        selectedStart = selectedEnd = null;
        final SimpleDateFormat hours = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (int i = 0; i < choices.length; i++) {
            final int index = i;
            choices[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedStart = now;
                    // MINUTES[index] * 60000L is computed as a long. Index 3 gives now plus 3 600
                    // 000 ms.
                    selectedEnd = new Date(now.getTime() + MINUTES[index] * 60000L);
                    choiceLabel.setText(hours.format(selectedStart) + " - " + hours.format(selectedEnd));
                    // All four buttons go back to the unchosen look first, then the chosen one is
                    // marked. In the other order the reset would undo the mark.
                    highlightChoice(choices[0], choices[1], choices[2], choices[3]);
                    choices[index].setBackgroundColor(Color.parseColor("#2e7971"));
                    choices[index].setTextColor(Color.WHITE);
                    // A duration choice counts as activity and gives the dialog a full countdown
                    // again.
                    restartDialogTimer();
                }
            });
        }
        // One flag array is shared by the subject watcher and the microphone listener, so each
        // sees what the other set; the organizer watcher gets its own array.
        boolean[] skipFirst = {false};
        subjectField.addTextChangedListener(new RoomViewTextWatcher(this, skipFirst, (byte) 0));
        organizerField.addTextChangedListener(new RoomViewTextWatcher(this, new boolean[]{false}, (byte) 1));
        attendeesField.addTextChangedListener(new SearchTextWatcher(this, (byte) 1));
        view.setOnTouchListener(new FocusTouchListener(this, this, (byte) 1));
        micIcon.setOnClickListener(new MultiClickListener(this, skipFirst, (byte) 17));
        // The OK listener receives the room's mailbox id; the booking it starts goes to bookRoom.
        view.findViewById(R.id.ok).setOnClickListener(new MultiClickListener(this, roomId, (byte) 18));
        view.findViewById(R.id.cancel).setOnClickListener(new RoomViewClickListener(this, (byte) 1));
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.params.view = view;
        // Not cancelable: only the buttons or the countdown close the dialog, not Back or a tap
        // outside.
        builder.params.cancelable = false;
        dialog = builder.create();
        // Cleared for each new dialog, since the previous one may have set it.
        dialogDismissed = false;
        dialog.show();
        // The countdown starts only after show. Every restart cancels the previous timer first, so
        // one countdown runs at a time.
        restartDialogTimer();
    }

    /** The dialog closes itself when its countdown runs out (RoomTimer phase 0). */
    private void restartDialogTimer() {
        if (dialogTimer != null) dialogTimer.cancel();
        // start() returns the timer itself, which is kept so that the next restart or onDestroy
        // can cancel it.
        dialogTimer = new RoomTimer(this, (byte) 0).start();
    }

    /** Resets the four duration buttons to their unchosen look. */
    public static void highlightChoice(Button first, Button second, Button third, Button fourth) {
        for (Button button : new Button[]{first, second, third, fourth}) {
            // Gives all four buttons the unchosen background drawable and text colour; the caller
            // then styles the chosen one.
            button.setBackgroundResource(R.drawable.rounded_corner_white_backgrnd);
            button.setTextColor(Color.parseColor("#2e7971"));
        }
    }

    /** Books the room being shown in the dialog: the meeting is made on a background thread. */
    public void bookRoom(String subject, String organizer, List attendees, Date start, Date end, String roomId) {
        // Set again from the argument, so the mailbox that fetchRoomBookings invites is the one
        // the OK listener passed.
        bookingRoomEmail = roomId;
        // Copied, so the caller's list is not changed by the additions below.
        ArrayList all = new ArrayList(attendees);
        if (attendeesField != null) {
            // Adds the comma-separated addresses typed in the attendee field, trimmed, skipping
            // blanks and ones already present: the text " a, ,b,a" adds "a" and "b" once each.
            for (String address : attendeesField.getText().toString().split(",")) {
                if (!address.trim().isEmpty() && !all.contains(address.trim())) all.add(address.trim());
            }
        }
        // The organizer goes only into the meeting body, as "Organizer: <name>". A null or empty
        // organizer gives an empty body.
        String body = organizer == null || organizer.isEmpty() ? "" : "Organizer: " + organizer;
        attendeeList.clear();
        // attendeeList is filled before the thread starts, and fetchRoomBookings reads it from
        // that thread.
        attendeeList.addAll(all);
        new RoomBookingFetchThread(this, subject, body, all, start, end, (byte) 0).start();
    }

    /**
     * Makes the meeting in the room's calendar through the Exchange service (called off the UI
     * thread): the room and the attendees are invited. The outcome is shown when done.
     */
    public void fetchRoomBookings(String subject, String body, Date start, Date end, Service service) {
        String outcome;
        // A null service books nothing, and the user gets a failure text just as for an error.
        if (service == null) {
            outcome = "No calendar connection: the room was not booked";
        } else {
            try {
                Appointment meeting = new Appointment();
                meeting.setSubject(subject);
                meeting.setBody(new Body(body));
                meeting.setStartTime(start);
                meeting.setEndTime(end);
                // The location is the room's display name. The room's mailbox is the first
                // required attendee, so the room itself receives the invitation.
                meeting.setLocation(bookingRoomName);
                meeting.getRequiredAttendees().add(new Attendee(bookingRoomEmail));
                // Each entry is turned into text with String.valueOf before it becomes an
                // attendee.
                for (Object address : attendeeList) meeting.getRequiredAttendees().add(new Attendee(String.valueOf(address)));
                service.createItem(meeting);
                outcome = bookingOkMessage;
            } catch (Exception e) {
                // Any exception from building or creating the meeting becomes a failure text that
                // carries its message.
                outcome = "The room was not booked: " + e.getMessage();
            }
        }
        final String message = outcome;
        // This method runs off the UI thread, and the progress dialog and the toast have to be
        // handled on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress dialog is only dismissed while it shows and while the screen may
                // still handle dialogs.
                if (progressDialog != null && progressDialog.isShowing() && canShowDialog) progressDialog.dismiss();
                Toast.makeText(RoomView.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** The subject dictated through the microphone button (request 10). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10 is the speech recognizer's result. The first entry of EXTRA_RESULTS, the
        // recognizer's best match, becomes the subject.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null && subjectField != null) {
            ArrayList<String> heard = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (heard != null && !heard.isEmpty()) subjectField.setText(heard.get(0));
            // The microphone button gets its icon background whether or not anything was heard.
            micIcon.setBackgroundResource(R.drawable.ic_mic_green_24dp);
            return;
        }
        // Other request codes go to the default handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cleared first so callbacks still in the queue cannot show dialogs while the teardown
        // runs.
        canShowDialog = false;
        if (dialogTimer != null) dialogTimer.cancel();
        if (bookingTimer != null) bookingTimer.cancel();
        // Detaching the database listener stops further table rebuilds on a finishing activity.
        stopWatching();
        super.onDestroy();
    }
}
