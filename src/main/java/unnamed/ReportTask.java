/*
 * Runs one of three jobs on an AsyncTask, chosen by the constructor through taskType: 0 loads the
 * events of one day, 1 shows a toast that in-app billing is not set up, and 2 searches for other
 * free slots for a room and offers them in a dialog. Each job has its own branch in doInBackground
 * and onPostExecute, and type 2 also has one in onPreExecute. The untyped fields argument and
 * payload carry state from one phase to the next, and each type stores different objects in them.
 * For type 2, the background step calls saveOtherTimeSlots, and onPostExecute then reads the found
 * slots from the app preferences and wires the dialog buttons to listeners that share one counter.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.api.client.util.DateTime;
import com.syterel.exchange.CalendarView;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Multi-purpose async task: loads the events of one day, reports that in-app billing
 * is not set up, or searches and shows other free time slots for a room booking.
 */
public class ReportTask extends AsyncTask {
    /**
     * Fixed by the constructor used: 0 for day events, 1 for the billing notice, 2 for the slot
     * search; any other value would take the slot-search branch in doInBackground and
     * onPostExecute.
     */
    public final byte taskType;
    /**
     * Holds a DeferredCallback for type 0 (assigned from outside, since its constructor leaves it
     * null), the BillingManager for type 1, and the RoomBookingClickListener for type 2.
     */
    public Object argument;
    /**
     * Holds the caller's WeakReference for type 0, the operation name from execute for type 1, and
     * the ProgressDialog for type 2.
     */
    public Object payload;

    /**
     * With argument and payload left null, onPostExecute skips delivery; both must be set before
     * execute for the events to reach a listener.
     */
    public ReportTask() {
        taskType = 0;
    }

    /**
     * The operation name arrives later as the first execute parameter, not here.
     */
    public ReportTask(BillingManager manager) {
        taskType = 1;
        argument = manager;
    }

    /**
     * This dialog is only a placeholder; onPreExecute creates the one that is actually shown.
     */
    public ReportTask(RoomBookingClickListener arg) {
        taskType = 2;
        argument = arg;
        payload = new ProgressDialog(arg.activity.hostActivity);
    }

    /**
     * Runs on a worker thread and returns the day's events as a List for type 0 and null for the
     * other types; params is read only by type 1.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (taskType) {
            case 0:
                // Returned even when a lookup fails, so the caller gets an empty or partial list
                // rather than null.
                List<CalendarEvent> results = new ArrayList();

                try {
                    Calendar calendar = Calendar.getInstance();
                    Calendar calendar2 = Calendar.getInstance();
                    // The day is taken from CalendarHelper.accountName parsed as epoch
                    // milliseconds; a non-numeric value throws, is caught below, and the empty
                    // list is returned.
                    long date = Long.parseLong(CalendarHelper.accountName);
                    calendar.setTimeInMillis(date);
                    // Truncating to local midnight makes the query cover whole days: a timestamp
                    // at 14:30 on the 5th gives a window from 00:00 on the 5th to 00:00 on the
                    // 6th.
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    calendar2.setTimeInMillis(date);
                    // The day is added before the time fields are zeroed, so the end is the next
                    // midnight; Calendar.add handles rollover, turning the 31st into the 1st of
                    // the next month.
                    calendar2.add(Calendar.DATE, 1);
                    calendar2.set(Calendar.HOUR_OF_DAY, 0);
                    calendar2.set(Calendar.MINUTE, 0);
                    calendar2.set(Calendar.SECOND, 0);
                    calendar2.set(Calendar.MILLISECOND, 0);

                    // Sources are tried in a fixed order (the signed-in helper, then an Exchange
                    // service, then the Google Calendar client), and only the first one available
                    // is used.
                    if (CalendarHelper.isSignedIn()) {
                        results.addAll(CalendarHelper.fetchEvents(
                                calendar.getTime(), calendar2.getTime()));
                    }
                    else {
                        if (CalendarHelper.exchangeService != null) {
                            Date start = calendar.getTime();
                            Date end = calendar2.getTime();
                            CalendarView calendarView = new CalendarView(start, end);
                            "false".equalsIgnoreCase(CalendarHelper.preferences.getString("delegateAccessPurchased", "false"));
                            // The Exchange lookup always fails here; the handler below logs it
                            throw new NullPointerException();
                        }
                        else {
                            if (CalendarHelper.googleCalendar != null) {
                                // Queries the calendar named by accountEmail between the two
                                // midnights; setSingleEvents(true) expands recurring events into
                                // single instances, which ordering by startTime requires, and
                                // times are returned in the device time zone.
                                List<com.google.api.services.calendar.model.Event> items =
                                        CalendarHelper.googleCalendar.events().list(CalendarHelper.accountEmail).setTimeMin(new DateTime(calendar.getTime()))
                                                .setTimeMax(new DateTime(calendar2.getTime())).setOrderBy("startTime").setTimeZone(Calendar.getInstance().getTimeZone().getID())
                                                .setSingleEvents(true).execute().getItems();
                                // A null or empty item list leaves results empty.
                                if (items != null && items.size() > 0) {
                                    for (com.google.api.services.calendar.model.Event tempEvent : items) {
                                        // Each event is converted in its own try, so a malformed
                                        // event is logged and skipped without losing the rest.
                                        try {
                                            CalendarEvent event_ = new CalendarEvent();
                                            // Timed events carry a dateTime; all-day events only
                                            // have a date, and its value is used instead.
                                            if (tempEvent.getStart().getDateTime() != null) {
                                                event_.startDateAndTimeInMillis = tempEvent.getStart().getDateTime().getValue();
                                            }
                                            else {
                                                event_.startDateAndTimeInMillis = tempEvent.getStart().getDate().getValue();
                                            }
                                            if (tempEvent.getEnd().getDateTime() != null) {
                                                event_.endDateAndTimeInMillis = tempEvent.getEnd().getDateTime().getValue();
                                            }
                                            else {
                                                event_.endDateAndTimeInMillis = tempEvent.getEnd().getDate().getValue();
                                            }
                                            if (tempEvent.getOrganizer() != null && tempEvent.getOrganizer().getDisplayName() != null) {
                                                event_.organizerName = tempEvent.getOrganizer().getDisplayName();
                                            }
                                            if (tempEvent.getOrganizer() != null && tempEvent.getOrganizer().getEmail() != null) {
                                                event_.organizerEmail = tempEvent.getOrganizer().getEmail();
                                                // resolveName receives the display name found above
                                                // (or null) together with the email, and its result
                                                // replaces the name.
                                                event_.organizerName = CalendarHelper.resolveName(event_.organizerName, event_.organizerEmail);
                                            }
                                            if (tempEvent.getSummary() != null) {
                                                event_.subject = tempEvent.getSummary();
                                            }
                                            if (tempEvent.getDescription() != null) {
                                                // The parsed list is read in a fixed order:
                                                // description, organizer name, organizer email,
                                                // reservation source; a list with fewer than four
                                                // entries throws, and the event is skipped by the
                                                // catch below.
                                                List<String> parseDescriptionResult = CalendarHelper.parseDescription(tempEvent.getDescription(), event_.organizerName, event_.organizerEmail);
                                                event_.description = parseDescriptionResult.get(0);
                                                event_.organizerName = parseDescriptionResult.get(1);
                                                event_.organizerEmail = parseDescriptionResult.get(2);
                                                event_.reservationSource = parseDescriptionResult.get(3);
                                            }
                                            if (tempEvent.getLocation() != null) {
                                                tempEvent.getLocation();
                                            }
                                            // Runs after parseDescription, so the raw description
                                            // replaces the parsed one, while the parsed organizer
                                            // fields and source are kept.
                                            if (tempEvent.getDescription() != null) {
                                                event_.description = tempEvent.getDescription();
                                            }
                                            event_.eventID = tempEvent.getId();
                                            event_.eventStatus = tempEvent.getStatus();
                                            results.add(event_);
                                        }
                                        catch (Exception e) {
                                            e.printStackTrace();
                                            Log.d("findAllEvent", "Exception event loop: " + e);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                catch (Exception e) {
                    // Any failure, including one in the day setup, is logged here, and the events
                    // gathered so far are still returned.
                    RoomScheduleHelpers.logExceptionWithTag(e, "Exception findEvents: ", e, "findAllEvent");
                }
                return results;
            case 1:
                // Only stores the operation name from the first parameter so that onPostExecute,
                // on the UI thread, can show it.
                payload = ((String[]) params)[0];
                return null;
            default:
                // The slot search runs off the UI thread: the room and the preferred daily block
                // (default "morning") go to saveOtherTimeSlots, and onPostExecute later reads the
                // slots it finds from the app preferences.
                RoomBookingClickListener listener = (RoomBookingClickListener) argument;
                MainActivity activity3 = listener.activity;
                String roomName = listener.roomType;
                String dailyBlock = listener.preferences.getString("selectedDailyBlockStr", "morning");
                activity3.saveOtherTimeSlots(roomName, dailyBlock);
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (taskType) {
            case 0:
                List<CalendarEvent> fetchedEvents = (List<CalendarEvent>) object;
                // payload holds a weak reference to the caller
                if ((WeakReference) payload != null) {
                    // Both modes pass the same list to the same listener and target.
                    DeferredCallback callback = (DeferredCallback) argument;
                    switch (callback.mode) {
                        case 0:
                            callback.listener.onResult(callback.target, (List<CalendarEvent>) fetchedEvents);
                            break;
                        default:
                            callback.listener.onResult(callback.target, (List<CalendarEvent>) fetchedEvents);
                            break;
                    }
                }
                break;
            case 1:
                // Any exception thrown while building or showing the toast is swallowed, so the
                // task ends normally.
                BillingManager billingManager = (BillingManager) argument;
                try {
                    android.widget.Toast.makeText(billingManager.context, "In App Billing is not set up. Can't perform operation: " + (String) payload, android.widget.Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {
                    // Ignore this error
                }
                break;
            default:
                final RoomBookingClickListener listener = (RoomBookingClickListener) argument;
                Log.d("bookRoomOtherTime", "slotSearchProgress.isShowing() : " + ((ProgressDialog) payload).isShowing());
                // Closes the searching dialog opened in onPreExecute before the results dialog
                // appears.
                if(((ProgressDialog) payload).isShowing()) {
                    ((ProgressDialog) payload).dismiss();
                }
                final MainActivity activity4 = listener.activity;
                final j6 builder = new j6(activity4.hostActivity);
                f6 builderParams = (f6) builder.c;
                // dialog is not cancelable
                builderParams.k = false;

                LayoutInflater inflater = LayoutInflater.from(activity4.hostActivity);
                View dialogView = null;
                // Both layout variants must define every id looked up below, or findViewById
                // returns null and the later calls throw.
                if (MainActivity.useSmallLayout)
                    dialogView = inflater.inflate(R.layout.book_room_other_time_slots_small, null);
                else
                    dialogView = inflater.inflate(R.layout.book_room_other_time_slots, null);
                final Button backButton =(Button)dialogView.findViewById(R.id.back);
                final Button slot1 = (Button)dialogView.findViewById(R.id.slot1);
                final Button slot2 = (Button)dialogView.findViewById(R.id.slot2);
                final Button slot3 = (Button)dialogView.findViewById(R.id.slot3);
                final TextView warningMessage = (TextView)dialogView.findViewById(R.id.warningMessage);
                final TextView meetingTitle = (TextView)dialogView.findViewById(R.id.meetingTitle);
                final Button more = (Button)dialogView.findViewById(R.id.more);
                final View slot1View = dialogView.findViewById(R.id.slot1View);
                final View slot2View = dialogView.findViewById(R.id.slot2View);
                final View slot3View = dialogView.findViewById(R.id.slot3View);
                final View slotButtonView1 = dialogView.findViewById(R.id.slotButtonView1);
                final View slotButtonView2 = dialogView.findViewById(R.id.slotButtonView2);
                final View slotButtonView3 = dialogView.findViewById(R.id.slotButtonView3);
                // Landscape with 24-hour time adjusts the button weights here; the other
                // multi-line cases adjust them further down, where buttonNewLine is chosen.
                if(activity4.isLandscape.equalsIgnoreCase("true") && activity4.use24HourFormat){
                    activity4.setButtonWeights(slot1View, slot1, slot2View, slot2, slot3View, slot3, slotButtonView1, backButton, slotButtonView2, more, slotButtonView3);
                }
                meetingTitle.setText(activity4.pickSlotLabel);
                backButton.setText(activity4.backLabel);
                more.setText(activity4.moreLabel2);
                // use the custom layout as the dialog content
                builderParams.p = dialogView;
                // All three slot buttons start hidden; with zero slots, slot1 is made visible to
                // carry the no-slot label.
                slot1.setVisibility(View.GONE);
                slot2.setVisibility(View.GONE);
                slot3.setVisibility(View.GONE);
                final SharedPreferences settings = activity4.getSharedPreferences(MainActivity.appPrefsName, 0);
                String datesStr = settings.getString("bookRoomOtherTimeMeetStart1", "");
                // The first stored start string is passed to dateFormatFor; the resulting pattern
                // parses stored values with Locale.US, while the country-locale copy goes to the
                // slot click handlers.
                final SimpleDateFormat dateFormat = MainActivity.dateFormatFor(datesStr, Locale.US);
                final SimpleDateFormat bangkokDateFormat = MainActivity.dateFormatFor(datesStr, new Locale(activity4.countryCode));
                activity4.countryCode.equalsIgnoreCase("de");
                // A one-element array lets the click listeners created below share and change one
                // counter, starting at 1.
                final int[] prefCount = {1};
                String count = settings.getString("bookRoomOtherTimeMeetSize", "0");
                // Stored number of slots found, default 0; a non-numeric value makes parseInt
                // throw.
                int slotsLeft = Integer.parseInt(count);
                // More is shown only when the slots outnumber the three buttons: 5 slots make it
                // visible, 3 keep it invisible.
                if(slotsLeft<4){
                    more.setVisibility(View.INVISIBLE);
                }else{
                    more.setVisibility(View.VISIBLE);
                }
                // With no slots, slot1 shows the no-slot label and the back button is turned
                // white-on-green.
                if(slotsLeft==0){
                    slot1.setVisibility(View.VISIBLE);
                    slot1.setText(activity4.noSlotLabel);
                    backButton.setTextColor(Color.WHITE);
                    backButton.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
                }
                final String buttonNewLine;
                // A space joins time and date in landscape or in 24-hour portrait; otherwise (for
                // example portrait with 12-hour time) the date goes on a second line and the
                // button weights are set.
                if(activity4.isLandscape.equalsIgnoreCase("true") || (activity4.isLandscape.equalsIgnoreCase("false") && activity4.use24HourFormat)) {
                    buttonNewLine = " ";
                } else{
                    activity4.setButtonWeights(slot1View, slot1, slot2View, slot2, slot3View, slot3, slotButtonView1, backButton, slotButtonView2, more, slotButtonView3);
                    buttonNewLine = "\n";
                }
                String meetingDate = "";
                // Slots are numbered from 1; every slot is parsed, but only slots 1 to 3 are
                // written to buttons here.
                for(int slot=1; slot<=slotsLeft;slot++){
                    // Reads this slot's start and end strings from preferences, empty if missing.
                    String slotStart = ErrorLogger2.getIndexedPref(slot, new StringBuilder("bookRoomOtherTimeMeetStart"), settings, "");
                    String slotEnd = ErrorLogger2.getIndexedPref(slot, new StringBuilder("bookRoomOtherTimeMeetEnd"), settings, "");
                    // If parsing fails, the stored strings are shown unchanged and meetingDate
                    // keeps the previous slot's value (empty for the first slot).
                    try{
                        Date slotStartDate = dateFormat.parse(slotStart);
                        Date slotEndDate = dateFormat.parse(slotEnd);
                        // A 14:30 start shows as 14:30 in 24-hour mode and as 2:30 with the
                        // locale's PM marker in 12-hour mode.
                        if(activity4.use24HourFormat) {
                            slotStart = new SimpleDateFormat("HH:mm", new Locale(activity4.countryCode)).format(slotStartDate);
                            slotEnd = new SimpleDateFormat("HH:mm", new Locale(activity4.countryCode)).format(slotEndDate);
                        }else{
                            slotStart = new SimpleDateFormat("h:mm a", new Locale(activity4.countryCode)).format(slotStartDate);
                            slotEnd = new SimpleDateFormat("h:mm a", new Locale(activity4.countryCode)).format(slotEndDate);
                        }
                        // The date line comes from the slot's start, so a slot that crosses
                        // midnight shows its start day.
                        meetingDate = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity4.countryCode)).format(slotStartDate);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(slot==1){
                        SpannableString sPart1 = ErrorLogger2.buildTimeRange(slot1, 0, slotStart, "-", slotEnd);
                        ErrorLogger2.setSlotText(sPart1, buttonNewLine, meetingDate, slot1);
                    }else if(slot==2){
                        SpannableString sPart1 = ErrorLogger2.buildTimeRange(slot2, 0, slotStart, "-", slotEnd);
                        ErrorLogger2.setSlotText(sPart1, buttonNewLine, meetingDate, slot2);
                    }else if(slot==3){
                        SpannableString sPart1 = ErrorLogger2.buildTimeRange(slot3, 0, slotStart, "-", slotEnd);
                        ErrorLogger2.setSlotText(sPart1, buttonNewLine, meetingDate, slot3);
                    }
                }
                final ConnectionAlertDialog alertDialog1 = builder.g();
                // The dialog is shown only while the activity is not finishing; the timer and
                // listeners below are set up either way.
                if(activity4.isNotFinishing()) {
                    alertDialog1.show();
                }
                // Countdown length and tick interval come from preferences, defaulting to 31000 ms
                // and 1000 ms; the timer receives the warning text view and the dialog.
                CountDownTimer wTemp = new SlotCountdownTimer(activity4, Integer.parseInt(settings.getString("countDownTimerThirtySecs", "31000")), Integer.parseInt(settings.getString("countDownTimerInterval","1000")) , warningMessage, alertDialog1, (byte) 0);
                final CountDownTimer countDownTimer = wTemp.start();
                // All these listeners share prefCount, the slot count, the settings and the
                // formats, so paging with More and Back and choosing a slot act on the same state.
                more.setOnClickListener(new SlotClickListener(activity4, slot1, slot2, slot3, prefCount, slotsLeft, more, settings, dateFormat, buttonNewLine, (byte) 0));
                backButton.setOnClickListener(new SlotListBackClickListener(activity4, more, prefCount, slotsLeft, settings, dateFormat, slot1, buttonNewLine, slot2, slot3, backButton, alertDialog1, countDownTimer, (byte) 0));
                // The three slot handlers differ only in their button and their index, 0 to 2.
                slot1.setOnClickListener(new MeetingClickHandler(activity4, slot1, prefCount, settings, dateFormat, bangkokDateFormat, countDownTimer, alertDialog1, (byte) 0));
                slot2.setOnClickListener(new MeetingClickHandler(activity4, slot2, prefCount, settings, dateFormat, bangkokDateFormat, countDownTimer, alertDialog1, (byte) 1));
                slot3.setOnClickListener(new MeetingClickHandler(activity4, slot3, prefCount, settings, dateFormat, bangkokDateFormat, countDownTimer, alertDialog1, (byte) 2));
                // Re-enables listener.button once the results dialog has been built.
                listener.button.setEnabled(true);
                super.onPostExecute(object);
                break;
        }
    }

    /**
     * Only type 2 does work here: it shows an indeterminate, cancelable searching dialog with a
     * dismiss button. The case then falls through to default, so super is called for every type.
     */
    @Override
    public void onPreExecute() {
        switch (taskType) {
            case 2:
                final MainActivity activity = ((RoomBookingClickListener) argument).activity;
                SpannableString formattedMessage = new SpannableString(activity.searchingMessage);
                // The span covers the whole message, enlarging it 1.5 times.
                formattedMessage.setSpan(new RelativeSizeSpan(1.5f), 0, formattedMessage.length(), 0);
                // Replaces the dialog created in the constructor; onPostExecute dismisses this
                // one.
                payload = new ProgressDialog(activity.hostActivity);
                ((ProgressDialog) payload).setMessage(formattedMessage);
                ((ProgressDialog) payload).setIndeterminate(true);
                ((ProgressDialog) payload).setButton(DialogInterface.BUTTON_NEGATIVE, activity.dismissLabel, new AdminSettingsDialogAction((byte) 25));
                ((ProgressDialog) payload).getWindow().getAttributes();
                ((ProgressDialog) payload).setCancelable(true);
                // Shown only if the activity is not finishing; onPostExecute checks isShowing
                // before dismissing, so an unshown dialog is handled.
                if (activity.isNotFinishing()) {
                    ((ProgressDialog) payload).show();
                }
            default:
                super.onPreExecute();
                break;
        }
    }
}
