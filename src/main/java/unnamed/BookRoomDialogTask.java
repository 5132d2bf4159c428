/*
 * Prepares and shows a room-booking dialog for MainActivity in two phases. When bookNow is set,
 * doInBackground clears the stored booking summary and asks the activity to find the next free
 * slot, which leaves candidate end times and summaries in activity.roomSlots; otherwise the
 * background step does nothing. onPostExecute then runs on the UI thread: it inflates the booking
 * layout, stores its input views in MainActivity fields, preselects the longest available
 * duration, wires listeners that receive this task, and builds and shows the dialog, kept as
 * activity.activeDialog. The listeners and other activity code rely on fields written here, such
 * as bookingSummary, nextFreeTime, endDate, roomList and activeAttendeesField.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.util.ArrayList;

public final class BookRoomDialogTask extends AsyncTask {
    /**
     * Activity whose fields the dialog reads and writes; the slot lookup also runs on it.
     */
    public final MainActivity activity;
    /**
     * This field and pendingFlags are single-element arrays created holding true; because they are
     * arrays, code holding this task can change the flag even though the field is final.
     */
    public final boolean[] enabledFlags;
    public final boolean[] pendingFlags;
    /**
     * When true, the background lookup runs, a duration is preselected, unavailable durations are
     * disabled and the title shows bookNowQuestion. When false, the dialog shows the existing
     * bookingSummary under bookLabel.
     */
    public final boolean bookNow;
    /**
     * Mode string, compared case-insensitively with "blocks" and "mins". It picks which button row
     * is shown, is saved under the "minsOrBlocksStr" preference and is passed to findNextFreeSlot.
     * Any other value leaves both rows as inflated and preselects nothing.
     */
    public final String minsOrBlocks;

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        MainActivity mainActivity = this.activity;
        // Only a book-now request needs a fresh slot lookup; otherwise the dialog reuses what the
        // activity already holds.
        if (this.bookNow) {
            try {
                // Cleared before the lookup, so the summary stays empty if the lookup fails before
                // setting a new one.
                mainActivity.bookingSummary = "";
                Log.d("BRDG 2", "inside thread1");
                mainActivity.findNextFreeSlot(null, null, this.minsOrBlocks);
                return null;
            } catch (Exception e) {
                // Failures are only printed; onPostExecute still runs and builds the dialog from
                // whatever roomSlots holds.
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public BookRoomDialogTask(MainActivity mainActivity, boolean z, String str) {
        ProgressDialog progressDialog = new ProgressDialog(mainActivity.hostActivity);
        boolean[] zArr = {true};
        boolean[] zArr2 = {true};
        this.activity = mainActivity;
        this.enabledFlags = zArr;
        this.pendingFlags = zArr2;
        this.bookNow = z;
        this.minsOrBlocks = str;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        Void result = (Void) obj;
        Log.d("BRDG 4 ", "after thread1 join");
        MainActivity mainActivity = this.activity;
        MainActivity mainActivity2 = mainActivity.hostActivity;
        LayoutInflater from = LayoutInflater.from(mainActivity2);
        boolean z = MainActivity.useSmallLayout;
        // useSmallLayout chooses between the two layouts. Both must define every id looked up
        // below, because none of the lookups is null-checked.
        View inflate = z ? from.inflate(R.layout.book_room_small, (ViewGroup) null) : from.inflate(R.layout.book_room, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.meetingTitle);
        TextView textView2 = (TextView) inflate.findViewById(R.id.meetingName);
        // These views are stored on the activity rather than kept local, because listeners and
        // MainActivity code reach them there after this method returns.
        mainActivity.imageView = (ImageView) inflate.findViewById(R.id.mic);
        mainActivity.subjectField = (AutoCompleteTextView) inflate.findViewById(R.id.meetingSubject);
        mainActivity.organizerField = (AutoCompleteTextView) inflate.findViewById(R.id.act_meetingOrganizer);
        mainActivity.contentView = inflate.findViewById(R.id.v_meetingOrganizerAttendees);
        mainActivity.attendeesHalfField = (MultiAutoCompleteTextView) inflate.findViewById(R.id.meetingAttendeesHalf);
        mainActivity.inviteesInput = (MultiAutoCompleteTextView) inflate.findViewById(R.id.meetingAttendeesFull);
        mainActivity.premiumExpiryView = (TextView) inflate.findViewById(R.id.timer);
        Button button = (Button) inflate.findViewById(R.id.minutes15);
        Button button2 = (Button) inflate.findViewById(R.id.minutes30);
        Button button3 = (Button) inflate.findViewById(R.id.minutes45);
        Button button4 = (Button) inflate.findViewById(R.id.minutesMax);
        Button button5 = (Button) inflate.findViewById(R.id.bt_morning);
        Button button6 = (Button) inflate.findViewById(R.id.bt_afternoon);
        Button button7 = (Button) inflate.findViewById(R.id.bt_fullDay);
        Button button8 = (Button) inflate.findViewById(R.id.bt_minsOrBlocksShort);
        Button button9 = (Button) inflate.findViewById(R.id.bt_minsOrBlocksLong);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.mainCalendarView);
        Button button10 = (Button) inflate.findViewById(R.id.ok);
        Button button11 = (Button) inflate.findViewById(R.id.cancel);
        Button button12 = (Button) inflate.findViewById(R.id.OtherTime);
        Button button13 = (Button) inflate.findViewById(R.id.OtherRoom);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layoutMinutesButtons);
        View findViewById = inflate.findViewById(R.id.v_minsOrBlocksSupport);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.layoutButtons5);
        button10.setText(mainActivity.okLabel);
        button11.setText(mainActivity.cancelLabel2);
        button12.setText(mainActivity.otherTimeKey);
        button13.setText(mainActivity.otherRoomLabel);
        // Prefills the subject; it is set again at the end, after the subject watcher is attached.
        mainActivity.subjectField.setText(mainActivity.meetBookFromTabSubText);
        button5.setText(mainActivity.morningLabel);
        button6.setText(mainActivity.afternoonLabel);
        button7.setText(mainActivity.fullDayLabel);
        button9.setText(mainActivity.shortLabel);
        button8.setText(mainActivity.longLabel);
        // Resets bookingInProgress each time the dialog is rebuilt.
        mainActivity.bookingInProgress = false;
        boolean z2 = Toggle.sideLoadEnabled;
        // Preferences are opened in private mode (0). The same preferences and editor are handed
        // to the toggle and OK listeners below.
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(MainActivity.appPrefsName, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        boolean equalsIgnoreCase = this.minsOrBlocks.equalsIgnoreCase("blocks");
        boolean z3 = this.bookNow;
        MainActivity mainActivity3 = this.activity;
        // In blocks mode the morning, afternoon and full-day row is shown. The minutes row is
        // hidden but still takes space (INVISIBLE), and of the two toggle buttons only button9
        // stays visible.
        if (equalsIgnoreCase) {
            linearLayout.setVisibility(View.INVISIBLE);
            linearLayout2.setVisibility(View.VISIBLE);
            // apply() writes the mode asynchronously, so the choice is still there when the dialog
            // is next built.
            edit.putString("minsOrBlocksStr", this.minsOrBlocks).apply();
            button9.setVisibility(View.VISIBLE);
            button8.setVisibility(View.GONE);
            findViewById.setVisibility(View.GONE);
            RoomSelection roomSelection = mainActivity3.roomSlots;
            // Preselection tries full day, then afternoon, then morning, and takes the first whose
            // end is non-null, only when bookNow is set. For example, with fullDayEnd null and
            // afternoonEnd set, the afternoon summary is shown and nextFreeTime and endDate become
            // afternoonStart and afternoonEnd. The chosen button is passed first to
            // highlightSelectedButton and the others after it.
            if (roomSelection.fullDayEnd != null && z3) {
                textView2.setText(roomSelection.fullDaySummary);
                RoomSelection roomSelection2 = mainActivity3.roomSlots;
                mainActivity3.bookingSummary = roomSelection2.fullDaySummary;
                mainActivity3.nextFreeTime = roomSelection2.fullDayStart;
                mainActivity3.endDate = roomSelection2.fullDayEnd;
                MainActivity.highlightSelectedButton(button7, button5, button6, button4);
            } else if (roomSelection.afternoonEnd != null && z3) {
                textView2.setText(roomSelection.afternoonSummary);
                RoomSelection roomSelection3 = mainActivity3.roomSlots;
                mainActivity3.bookingSummary = roomSelection3.afternoonSummary;
                mainActivity3.nextFreeTime = roomSelection3.afternoonStart;
                mainActivity3.endDate = roomSelection3.afternoonEnd;
                MainActivity.highlightSelectedButton(button6, button7, button5, button4);
            } else if (roomSelection.morningEnd == null || !z3) {
                textView2.setText(mainActivity3.roomDescription);
                button9.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
                button9.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                textView2.setText(roomSelection.morningSummary);
                RoomSelection roomSelection4 = mainActivity3.roomSlots;
                mainActivity3.bookingSummary = roomSelection4.morningSummary;
                mainActivity3.nextFreeTime = roomSelection4.morningStart;
                mainActivity3.endDate = roomSelection4.morningEnd;
                MainActivity.highlightSelectedButton(button5, button6, button7, button4);
            }
        } else if (this.minsOrBlocks.equalsIgnoreCase("mins")) {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);
            edit.putString("minsOrBlocksStr", this.minsOrBlocks).apply();
            button9.setVisibility(View.GONE);
            button8.setVisibility(View.VISIBLE);
            findViewById.setVisibility(View.VISIBLE);
            RoomSelection roomSelection5 = mainActivity3.roomSlots;
            // Tries 45, then 30, then 15, then the maximum duration. Unlike blocks, all these
            // durations share roomSlots.slotStart as their start and differ only in end. For
            // example, with end45 null and end30 set, summary30 and end30 are used.
            if (roomSelection5.end45 != null && z3) {
                textView2.setText(roomSelection5.summary45);
                RoomSelection roomSelection6 = mainActivity3.roomSlots;
                mainActivity3.bookingSummary = roomSelection6.summary45;
                mainActivity3.nextFreeTime = roomSelection6.slotStart;
                mainActivity3.endDate = roomSelection6.end45;
                MainActivity.highlightSelectedButton(button3, button, button2, button4);
            } else if (roomSelection5.end30 != null && z3) {
                textView2.setText(roomSelection5.summary30);
                RoomSelection roomSelection7 = mainActivity3.roomSlots;
                mainActivity3.bookingSummary = roomSelection7.summary30;
                mainActivity3.nextFreeTime = roomSelection7.slotStart;
                mainActivity3.endDate = roomSelection7.end30;
                MainActivity.highlightSelectedButton(button2, button, button3, button4);
            } else if (roomSelection5.end15 != null && z3) {
                textView2.setText(roomSelection5.summary15);
                RoomSelection roomSelection8 = mainActivity3.roomSlots;
                mainActivity3.bookingSummary = roomSelection8.summary15;
                mainActivity3.nextFreeTime = roomSelection8.slotStart;
                mainActivity3.endDate = roomSelection8.end15;
                MainActivity.highlightSelectedButton(button, button2, button3, button4);
            } else if (roomSelection5.endMax == null || !z3) {
                button8.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
                button8.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                textView2.setText(roomSelection5.summaryMax);
                RoomSelection roomSelection9 = mainActivity3.roomSlots;
                mainActivity3.bookingSummary = roomSelection9.summaryMax;
                mainActivity3.nextFreeTime = roomSelection9.slotStart;
                mainActivity3.endDate = roomSelection9.endMax;
                MainActivity.highlightSelectedButton(button4, button, button2, button3);
            }
        }
        try {
            // Subject suggestions come from a comma-separated preference string. Each entry is
            // trimmed, so "a, b" yields "a" and "b".
            String string = sharedPreferences.getString("defaultSubjectsFromBackend", "");
            if (string != null) {
                String[] split = string.split(",");
                for (int i = 0; i < split.length; i++) {
                    split[i] = split[i].trim();
                }
                ArrayAdapter arrayAdapter = new ArrayAdapter(mainActivity, android.R.layout.select_dialog_item, split);
                mainActivity.subjectField.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // One adapter from buildRoomAdapter serves all three address fields. The comma
            // tokenizer on the two multi-value fields makes each comma-separated entry complete on
            // its own, while the organizer field completes its whole text.
            ArrayAdapter buildRoomAdapter = mainActivity.buildRoomAdapter();
            mainActivity.inviteesInput.setAdapter(buildRoomAdapter);
            mainActivity.inviteesInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
            mainActivity.attendeesHalfField.setAdapter(buildRoomAdapter);
            mainActivity.attendeesHalfField.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
            mainActivity.organizerField.setAdapter(buildRoomAdapter);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (Toggle.otherRoomDisabled) {
            MainActivity.disableButton(button13);
        }
        // When flightBoardEnabled is the string "false" in any case and attendeeFetchFlag is off,
        // button13 gets the default background and white text (-1 is 0xFFFFFFFF).
        if (mainActivity.flightBoardEnabled.equalsIgnoreCase("false") && !mainActivity.attendeeFetchFlag) {
            button13.setBackgroundResource(R.drawable.rounded_corner_default);
            button13.setTextColor(-1);
        }
        // For book-now, the organizer and half-width attendee fields are shown and the full-width
        // one is hidden. Each duration button whose end in roomSlots is null is disabled, so only
        // durations the lookup found can be picked.
        if (z3) {
            mainActivity.contentView.setVisibility(View.VISIBLE);
            mainActivity.attendeesHalfField.setVisibility(View.VISIBLE);
            mainActivity.attendeesHalfField.setHint(mainActivity.inviteesLabel2);
            mainActivity.organizerField.setVisibility(View.VISIBLE);
            mainActivity.organizerField.setHint(mainActivity.organizerLabel);
            mainActivity.inviteesInput.setVisibility(View.GONE);
            if (mainActivity.roomSlots.end15 == null) {
                MainActivity.disableButton(button);
            }
            if (mainActivity.roomSlots.end30 == null) {
                MainActivity.disableButton(button2);
            }
            if (mainActivity.roomSlots.end45 == null) {
                MainActivity.disableButton(button3);
            }
            if (mainActivity.roomSlots.endMax == null) {
                MainActivity.disableButton(button4);
            }
            if (mainActivity.roomSlots.morningEnd == null) {
                MainActivity.disableButton(button5);
            }
            if (mainActivity.roomSlots.afternoonEnd == null) {
                MainActivity.disableButton(button6);
            }
            if (mainActivity.roomSlots.fullDayEnd == null) {
                MainActivity.disableButton(button7);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
            // Shows the bookingSummary the activity already holds, because doInBackground skipped
            // the lookup.
            textView2.setText(mainActivity.bookingSummary);
            mainActivity.organizerField.setVisibility(View.VISIBLE);
            mainActivity.organizerField.setHint(mainActivity.organizerLabel);
            mainActivity.contentView.setVisibility(View.VISIBLE);
            mainActivity.attendeesHalfField.setVisibility(View.VISIBLE);
            mainActivity.attendeesHalfField.setHint(mainActivity.inviteesLabel2);
            linearLayout2.setVisibility(View.GONE);
            button9.setVisibility(View.GONE);
            button8.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = textView2.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                layoutParams2.weight = 10.0f;
                textView2.setLayoutParams(layoutParams2);
            }
        }
        // hasEmployeeSelected overrides the visibility set above: the organizer and half-width
        // fields are hidden and the full-width invitees field is shown.
        if (mainActivity.hasEmployeeSelected) {
            mainActivity.organizerField.setVisibility(View.GONE);
            mainActivity.contentView.setVisibility(View.GONE);
            mainActivity.attendeesHalfField.setVisibility(View.GONE);
            mainActivity.inviteesInput.setVisibility(View.VISIBLE);
            mainActivity.inviteesInput.setHint(mainActivity.inviteesLabel2);
        }
        try {
            // The visible field becomes activeAttendeesField, and the half-width field wins if
            // both are visible. If neither is visible, activeAttendeesField keeps its previous
            // value.
            if (mainActivity.attendeesHalfField.getVisibility() == View.VISIBLE) {
                mainActivity.activeAttendeesField = mainActivity.attendeesHalfField;
            } else if (mainActivity.inviteesInput.getVisibility() == View.VISIBLE) {
                mainActivity.activeAttendeesField = mainActivity.inviteesInput;
            }
            mainActivity.activeAttendeesField.setCustomSelectionActionModeCallback(new SelectionCallback((byte) 2));
        } catch (Exception e3) {
            // A failure while setting the selection callback is logged under "clipboard" and does
            // not stop the dialog.
            ErrorLogger2.logWithBuilder(e3, new StringBuilder("exp :"), "clipboard");
        }
        // Each TimeChoiceClickListener gets this task, the summary view, the clicked button first,
        // three other buttons after it and a byte code from 0 to 6. The codes are assigned in the
        // order 15, 30, 45, max, morning, afternoon, full day.
        TimeChoiceClickListener minutes15Listener = new TimeChoiceClickListener(this, textView2, button, button2, button3, button4, (byte) 0);
        Button button14 = button13;
        button.setOnClickListener(minutes15Listener);
        TimeChoiceClickListener minutes30Listener = new TimeChoiceClickListener(this, textView2, button2, button, button3, button4, (byte) 1);
        button2.setOnClickListener(minutes30Listener);
        TimeChoiceClickListener minutes45Listener = new TimeChoiceClickListener(this, textView2, button3, button, button2, button4, (byte) 2);
        button3.setOnClickListener(minutes45Listener);
        button4.setOnClickListener(new TimeChoiceClickListener(this, textView2, button4, button, button2, button3, (byte) 3));
        TimeChoiceClickListener morningListener = new TimeChoiceClickListener(this, textView2, button5, button6, button7, button3, (byte) 4);
        button5.setOnClickListener(morningListener);
        TimeChoiceClickListener afternoonListener = new TimeChoiceClickListener(this, textView2, button6, button7, button5, button3, (byte) 5);
        button6.setOnClickListener(afternoonListener);
        button7.setOnClickListener(new TimeChoiceClickListener(this, textView2, button7, button6, button5, button3, (byte) 6));
        // The two toggles share the editor and preferences; code 1 goes to button9 and code 0 to
        // button8.
        button9.setOnClickListener(new BlocksMinsToggleListener(this, edit, sharedPreferences, (byte) 1));
        button8.setOnClickListener(new BlocksMinsToggleListener(this, edit, sharedPreferences, (byte) 0));
        imageView.setOnClickListener(new MeetingRoomClickHandler(this, (byte) 0));
        // A new empty list replaces roomList before the attendee watcher is attached, so entries
        // from an earlier dialog are not carried over.
        mainActivity.roomList = new ArrayList();
        // EditWatcher codes 0, 1 and 2 are registered on the attendee, organizer and subject
        // fields respectively.
        mainActivity.activeAttendeesField.addTextChangedListener(new EditWatcher(this, (byte) 0));
        mainActivity.activeAttendeesField.setOnTouchListener(new FocusTouchListener(this, button10, (byte) 3));
        mainActivity.organizerField.addTextChangedListener(new EditWatcher(this, (byte) 1));
        mainActivity.organizerField.setOnTouchListener(new SelectionTouchListener(this, (byte) 0));
        mainActivity.subjectField.addTextChangedListener(new EditWatcher(this, (byte) 2));
        mainActivity.subjectField.setOnTouchListener(new SelectionTouchListener(this, (byte) 1));
        mainActivity.imageView.setOnClickListener(new MeetingRoomClickHandler(this, (byte) 1));
        // The dialog is built on hostActivity with the inflated layout as its custom view and is
        // marked not cancelable.
        AlertDialogBuilder builder = new AlertDialogBuilder(mainActivity2);
        ((AlertParams) builder.params).customView = inflate;
        if (z3) {
            textView.setText(mainActivity.bookNowQuestion);
        } else {
            textView.setText(mainActivity.bookLabel);
        }
        ((AlertParams) builder.params).cancelable = false;
        button11.setOnClickListener(new MeetingRoomClickHandler(this, (byte) 2));
        button10.setOnClickListener(new MultiClickListener(this, sharedPreferences, (byte) 15));
        button14.setOnClickListener(new MeetingRoomClickHandler(this, (byte) 3));
        button12.setOnClickListener(new MeetingRoomClickHandler(this, (byte) 4));
        // Stored on the activity so other code can dismiss it, and shown only while isNotFinishing
        // returns true.
        mainActivity.activeDialog = builder.create();
        if (mainActivity.isNotFinishing()) {
            mainActivity.activeDialog.show();
        }
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams3.setMargins(20, 20, 20, 0);
        TextView textView3 = mainActivity.premiumExpiryView;
        // Sets the countdown text: "%02d" applied to 20 gives "20", so the view reads
        // closingInLabel followed by " 00:20".
        StringBuilder append = new StringBuilder().append(mainActivity.closingInLabel).append(" 00:");
        UnnamedHelpers.formatToView("%02d", new Object[]{20}, append, textView3);
        // Repeats the subject assignment now that the subject EditWatcher is attached, so that
        // watcher sees the prefilled text.
        mainActivity.subjectField.setText(mainActivity.meetBookFromTabSubText);
        // Starts the activity's background task only after the dialog has been created.
        mainActivity.startBackgroundTask();
        super.onPostExecute(result);
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        // timerActive is cleared before the background lookup begins.
        this.activity.timerActive = false;
        super.onPreExecute();
    }
}
