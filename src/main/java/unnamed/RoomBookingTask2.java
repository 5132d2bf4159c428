/*
 * Runs one of three background jobs, chosen by which constructor built the task and held in
 * taskType; each lifecycle method switches on that value. The connection-screen job copies the
 * typed server, user and password into Conn_frag_exchange in onPreExecute, substituting the
 * built-in demo account where needed, and reports the outcome with a toast. The room-search job
 * works out a search window from saved preferences and the activity's block times, lists Google
 * Calendar events in it, writes candidate slots into SharedPreferences, then reads them back on
 * the UI thread to fill a slot-picking dialog. The MainActivity job asks the activity for the next
 * free slot, then builds the book/extend dialog from the activity's roomSlots. State moves between
 * the steps through the dialog and extra fields, SharedPreferences and fields on MainActivity, in
 * the order AsyncTask guarantees: onPreExecute, doInBackground, onPostExecute.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.Events;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * AsyncTask serving three flows: the constructor fixes taskType, and every callback treats 0 as
 * the connection screen, 1 as the room search, and any other value as the MainActivity flow.
 */
public final class RoomBookingTask2 extends AsyncTask {
    /**
     * 0, 1 or 2, set only by the three constructors; it decides how target, dialog and extra are
     * cast in every callback.
     */
    public final byte taskType;
    /**
     * Conn_frag_exchange, RoomBookingClickListener or MainActivity, matching taskType; each branch
     * casts it blindly, so a mismatched pair would throw ClassCastException.
     */
    public final Object target;
    /**
     * Not final because the room-search flow replaces it in onPreExecute; it holds a
     * ProgressDialog for flows 0 and 1 and a one-element boolean array for flow 2.
     */
    public Object dialog;
    /**
     * SharedPreferences in flow 0 (read for the demo password), a WeakReference to MainActivity in
     * flow 1 (checked before any UI work), a boolean array in flow 2.
     */
    public final Object extra;

    /**
     * Runs off the main thread. Its result is handed to onPostExecute. In the room-search flow,
     * null means the slot data is in SharedPreferences, and a string is an error message to toast.
     */
    @Override
    public final Object doInBackground(Object[] parameter1) {
        byte taskType = this.taskType;
        Object target = this.target;
        switch (taskType) {
            case 0:
                Conn_frag_exchange conn_frag_exchange0 = (Conn_frag_exchange) target;
                try {
                    // A non-null result makes onPostExecute show ConnGoogleToast7; null makes it
                    // show ConnGoogleToast6.
                    return "success";
                } catch (Exception e) {
                    e.printStackTrace();
                    String message = e.toString();
                    conn_frag_exchange0.runOnUiThread(new TaskRunnable(this, e, (byte) 3));
                    return null;
                }
            case 1:
                RoomBookingClickListener roomSearchContext = (RoomBookingClickListener) target;
                MainActivity mainActivity = roomSearchContext.activity;
                // roomType "mins" selects the free-time mode; any other value falls through to the
                // daily-block choice in str2, which defaults to "morning" when nothing is saved.
                String str1 = roomSearchContext.roomType;
                String str2 = roomSearchContext.preferences.getString("selectedDailyBlockStr", "morning");
                try {
                    Calendar calendar = Calendar.getInstance();
                    // Both formats use the same pattern and locale: dateFormat renders "now" and
                    // later parses the window bounds back, and dateFormat2 renders the calendar.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(mainActivity.countryCode));
                    DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(mainActivity.countryCode));
                    // With pattern "yyyy-MM-dd HH:mm:ss", characters 0-3 are the year, 5-6 the
                    // month, 8-9 the day, 11-12 the hour and 14-15 the minute; the substrings
                    // below use these as defaults when no saved value exists.
                    String format = dateFormat.format(new Date());
                    SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(MainActivity.appPrefsName, 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                    // zero-based, hence the minus one. A non-numeric saved value throws
                    // NumberFormatException and ends in the catch below.
                    calendar.set(1, Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeYear", format.substring(0, 4))));
                    calendar.set(2, Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeMonth", format.substring(5, 7))) - 1);
                    calendar.set(5, Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeDay", format.substring(8, 10))));
                    calendar.set(13, 0);
                    // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. In "mins" mode the
                    // saved hour and minute win, otherwise the current ones are used.
                    if (str1.equalsIgnoreCase("mins")) {
                        int intValue = Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeHour", format.substring(11, 13)));
                        calendar.set(11, intValue);
                        calendar.set(12, Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeMinute", format.substring(14, 16))));
                        calendar.set(13, 0);
                    } else if (str2.equalsIgnoreCase("morning")) {
                        int intValue = Integer.parseInt(mainActivity.morningStart.substring(0, 2));
                        int intValue2 = Integer.parseInt(mainActivity.morningStart.substring(3, 5));
                        calendar.set(11, intValue);
                        calendar.set(12, intValue2);
                        calendar.set(13, 0);
                    } else if (str2.equalsIgnoreCase("afternoon")) {
                        int intValue = Integer.parseInt(mainActivity.afternoonStart.substring(0, 2));
                        int intValue3 = Integer.parseInt(mainActivity.afternoonStart.substring(3, 5));
                        calendar.set(11, intValue);
                        calendar.set(12, intValue3);
                        calendar.set(13, 0);
                    } else if (str2.equalsIgnoreCase("fullDay")) {
                        int intValue = Integer.parseInt(mainActivity.fullDayStart.substring(0, 2));
                        int intValue4 = Integer.parseInt(mainActivity.fullDayStart.substring(3, 5));
                        calendar.set(11, intValue);
                        calendar.set(12, intValue4);
                        calendar.set(13, 0);
                    }
                    // Slot length in minutes, kept as text and parsed inside the slot loop; the
                    // default is 30.
                    String string = sharedPreferences.getString("bookRoomOtherTimeDuration", "30");
                    // Start is captured now, because the same calendar is moved to the end of the
                    // window next.
                    String format2 = dateFormat2.format(calendar.getTime());
                    Date time = calendar.getTime();
                    // In "mins" mode the window ends at 00:00 of the following day, so a 14:10
                    // start searches until midnight.
                    if (str1.equalsIgnoreCase("mins")) {
                        calendar.add(5, 1);
                        calendar.set(11, 0);
                        calendar.set(12, 0);
                    } else if (str2.equalsIgnoreCase("morning")) {
                        int intValue = Integer.parseInt(mainActivity.morningEnd.substring(0, 2));
                        int intValue5 = Integer.parseInt(mainActivity.morningEnd.substring(3, 5));
                        calendar.set(11, intValue);
                        calendar.set(12, intValue5);
                    } else if (str2.equalsIgnoreCase("afternoon")) {
                        int intValue = Integer.parseInt(mainActivity.afternoonEnd.substring(0, 2));
                        int intValue6 = Integer.parseInt(mainActivity.afternoonEnd.substring(3, 5));
                        calendar.set(11, intValue);
                        calendar.set(12, intValue6);
                    } else if (str2.equalsIgnoreCase("fullDay")) {
                        int intValue = Integer.parseInt(mainActivity.fullDayEnd.substring(0, 2));
                        int intValue7 = Integer.parseInt(mainActivity.fullDayEnd.substring(3, 5));
                        calendar.set(11, intValue);
                        calendar.set(12, intValue7);
                    }
                    // The seconds are cleared again here, because the block branches above only
                    // set the hour and minute.
                    calendar.set(13, 0);
                    String format3 = dateFormat2.format(calendar.getTime());
                    Date time2 = calendar.getTime();
                    // Formatting and re-parsing with a seconds-only pattern drops the milliseconds
                    // that Calendar.getInstance() carried over, so the query bounds fall on whole
                    // seconds; time and time2 keep the raw values.
                    Date parse = dateFormat.parse(format2);
                    Date parse2 = dateFormat.parse(format3);
                    Log.d("ANRbug9", " start Time :  " + parse.toString() + " endTime :" + parse2.toString());
                    DateTime dateTime = new DateTime(parse);
                    DateTime dateTime2 = new DateTime(parse2);
                    Log.d("ANRbug9", " startDateTime :  " + dateTime.toString() + " endDateTime :" + dateTime2.toString());
                    // The slot count is reset and applied before the query, so an earlier search's
                    // count is not reused; only the free-window loop below writes it again.
                    edit.putString("bookRoomOtherTimeMeetSize", "0");
                    edit.apply();
                    String string2 = sharedPreferences.getString("SelectedCalendar", "");
                    String string3 = sharedPreferences.getString("GoogleUser", "");
                    String str3 = sharedPreferences.getString("selectedCalendarID", "");
                    if (string2 != null) {
                        String str5 = string2.contains("Primary calendar") ? string3 : string2;
                        str5.contains("Birthdays");
                    }
                    // Selects the Google account on the shared credential before the request that
                    // uses it.
                    mainActivity.credential.setSelectedAccountName(string3);
                    // Blocking network call, which is why it runs in doInBackground.
                    // singleEvents(true) expands recurring events into instances, which the
                    // startTime ordering relies on, and the device's time zone id is passed for
                    // the response times. Any failure goes to the catch below.
                    Events execute = mainActivity.calendarService.events().list(str3).setTimeMin(new DateTime(parse)).setTimeMax(new DateTime(parse2)).setOrderBy("startTime").setTimeZone(Calendar.getInstance().getTimeZone().getID()).setSingleEvents(Boolean.TRUE).execute();
                    List<Event> items = execute.getItems();
                    Iterator<Event> iterator = items.iterator();
                    // Counts the returned events; the count decides between the free-window path
                    // and the event path and is later passed to saveGoogleMeetSlotsAlt.
                    int i = 0;
                    while (iterator.hasNext()) {
                        Event next = iterator.next();
                        i++;
                    }
                    Log.d("ANRbug9", "SIZE_meetins " + String.valueOf(i));
                    // No events means the whole window is free, so up to nine back-to-back slots
                    // of the chosen length are generated from the start.
                    if (i <= 0) {
                        System.out.println("No meeting found on selected date");
                        // time3 is the window end plus one minute, so a slot ending exactly at the
                        // end still fits. For example, 09:00 to 12:00 with 30-minute slots gives a
                        // limit of 12:01 and six slots, 09:00-09:30 through 11:30-12:00; the next
                        // slot would end at 12:30, which is after the limit, so the loop breaks.
                        calendar.setTime(parse2);
                        calendar.add(12, 1);
                        Date time3 = calendar.getTime();
                        calendar.setTime(time);
                        calendar.set(13, 0);
                        for (int i2 = 1; i2 <= 9; i2++) {
                            Date time4 = calendar.getTime();
                            calendar.add(12, Integer.parseInt(string));
                            calendar.set(13, 0);
                            Date time5 = calendar.getTime();
                            if (time5.after(time3)) {
                                break;
                            }
                            // Keys are 1-based and values are Date.toString() text; the size key
                            // always holds the highest index written, which onPostExecute reads as
                            // the slot count.
                            edit.putString("bookRoomOtherTimeMeetStart" + String.valueOf(i2), String.valueOf(time4));
                            edit.putString("bookRoomOtherTimeMeetEnd" + String.valueOf(i2), String.valueOf(time5));
                            edit.putString("bookRoomOtherTimeMeetSize", String.valueOf(i2));
                            Log.d("ANRbug9", "Start : " + sharedPreferences.getString("bookRoomOtherTimeMeetStart" + String.valueOf(i2), "") + " End : " + sharedPreferences.getString("bookRoomOtherTimeMeetEnd" + String.valueOf(i2), ""));
                        }
                        edit.apply();
                        // Returns straight after applying, so saveGoogleMeetSlotsAlt is not called
                        // when the window is empty.
                        return null;
                    } else {
                        Log.d("\n\nbookRoomOtherTime", "Google meetings");
                        SimpleDateFormat simpleDateFormat0 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        Date date0 = new Date();
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm", Locale.US);
                        Date date1 = new Date();
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("h:mm a", Locale.US);
                        // These three activity lists are emptied before the events are stored, and
                        // saveGoogleMeetSlotsAlt runs after the loop.
                        mainActivity.firstBlockSlots.clear();
                        mainActivity.idList.clear();
                        mainActivity.attendeeLists.clear();
                        for (int i3 = 0; i3 < i; i3++) {
                            DateTime time6 = items.get(i3).getStart().getDateTime();
                            // All-day events have no dateTime and are parsed from their date
                            // alone. For timed events, DateFormat.parse reads only the leading
                            // "yyyy-MM-dd'T'HH:mm:ss" part and ignores any fraction or offset
                            // after it, so the digits are read in the device zone.
                            Date parse3 = (time6 == null) ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(items.get(i3).getStart().getDate().toString()) : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(items.get(i3).getStart().getDateTime().toString());
                            // Timed events are shifted by the calendar's offset unless it is UTC or the event has color "1"
                            if (time6 != null) {
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.setTime(parse3);
                                calendar2.set(13, 0);
                                String colorId = items.get(i3).getColorId() != null ? items.get(i3).getColorId() : "";
                                // The offset is "+HH:MM" or "-HH:MM": characters 1-2 are hours and
                                // 4-5 minutes. "-05:30" moves the time back 330 minutes, and
                                // "+02:00" moves it forward 120.
                                if (!mainActivity.googleTimeZoneOffset.equalsIgnoreCase("+00:00") && !colorId.equalsIgnoreCase("1")) {
                                    if (mainActivity.googleTimeZoneOffset.contains("-")) {
                                        calendar2.add(12, -(Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(1, 3)) * 60 + Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(4, 6))));
                                        calendar2.set(13, 0);
                                        parse3 = calendar2.getTime();
                                    } else if (mainActivity.googleTimeZoneOffset.contains("+")) {
                                        calendar2.add(12, Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(1, 3)) * 60 + Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(4, 6)));
                                        calendar2.set(13, 0);
                                        parse3 = calendar2.getTime();
                                    }
                                }
                            }
                            // The end uses the same shape as the start, because the choice keys
                            // off the start's dateTime (time6), not the end's.
                            Date parse4 = time6 == null ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(items.get(i3).getEnd().getDate().toString()) : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(items.get(i3).getEnd().getDateTime().toString());
                            // Same offset and colorId rule as the start, so start and end move by
                            // the same number of minutes.
                            if (time6 != null) {
                                Calendar calendar3 = Calendar.getInstance();
                                calendar3.setTime(parse4);
                                calendar3.set(13, 0);
                                String colorId = items.get(i3).getColorId() != null ? items.get(i3).getColorId() : "";
                                if (!mainActivity.googleTimeZoneOffset.equalsIgnoreCase("+00:00") && !colorId.equalsIgnoreCase("1")) {
                                    if (mainActivity.googleTimeZoneOffset.contains("-")) {
                                        calendar3.add(12, -(Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(1, 3)) * 60 + Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(4, 6))));
                                        calendar3.set(13, 0);
                                        parse4 = calendar3.getTime();
                                    } else if (mainActivity.googleTimeZoneOffset.contains("+")) {
                                        calendar3.add(12, Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(1, 3)) * 60 + Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(4, 6)));
                                        calendar3.set(13, 0);
                                        parse4 = calendar3.getTime();
                                    }
                                }
                            }
                            // Stored under 1-based keys as Date.toString() text, matching the
                            // indexing of the free-slot keys.
                            edit.putString("bookRoomOtherTimeGoogleMeetStart" + String.valueOf(i3 + 1), String.valueOf(parse3));
                            edit.putString("bookRoomOtherTimeGoogleMeetEnd" + String.valueOf(i3 + 1), String.valueOf(parse4));
                            Log.d("ANRbug9", "Start : " + sharedPreferences.getString("bookRoomOtherTimeGoogleMeetStart" + String.valueOf(i3), "") + " End : " + sharedPreferences.getString("bookRoomOtherTimeGoogleMeetEnd" + String.valueOf(i3), ""));
                        }
                    }
                    // The event keys are committed before saveGoogleMeetSlotsAlt runs. It gets the
                    // unrounded window Dates, the duration text and the event count.
                    edit.apply();
                    mainActivity.saveGoogleMeetSlotsAlt(time, time2, string, i);
                } catch (Exception e) {
                    Log.d("ANRbug9 error", e.toString());
                    e.printStackTrace();
                    // The exception text becomes the result, and onPostExecute shows it as a long
                    // toast instead of opening the slot dialog.
                    return e.toString();
                }
                return null;
            default:
                MainActivity mainActivity0 = (MainActivity) target;
                try {
                    // The summary is cleared before recomputing, so a provider that finds nothing
                    // leaves it empty for the dialog built in onPostExecute.
                    mainActivity0.bookingSummary = "";
                    Log.d("BRDE 2", "inside thread1");
                    // Exchange and Google use different search methods but the same inputs: the
                    // busy event's start and end, and "mins" mode. Any other provider does no
                    // search.
                    if (mainActivity0.calendarProvider.equalsIgnoreCase("exchange")) {
                        CheckInButtonState busyTask0 = mainActivity0.busyStateTask;
                        mainActivity0.findNextMeetingSlot(busyTask0.eventStartDate, busyTask0.eventEndDate, "mins");
                    } else if (mainActivity0.calendarProvider.equalsIgnoreCase("google")) {
                        CheckInButtonState busyTask1 = mainActivity0.busyStateTask;
                        mainActivity0.findNextFreeSlot(busyTask1.eventStartDate, busyTask1.eventEndDate, "mins");
                    }
                    return null;
                } catch (Exception e) {
                    // Errors are logged and null is returned, so onPostExecute still builds the
                    // booking dialog from whatever roomSlots holds.
                    BookingUtils.logException(e, new StringBuilder("exp 29865"), "BRDG 3");
                    return null;
                }
        }
    }

    /**
     * Runs on the UI thread with doInBackground's result. Each flow closes its progress UI and
     * then shows either a toast or a dialog built from the state the background step left behind.
     */
    @Override
    public final void onPostExecute(Object parameter1) {
        byte taskType = this.taskType;
        Object target = this.target;
        switch (taskType) {
            case 0:
                // The dialog dismissed here is the one shown in onPreExecute. Both outcomes clear
                // calendarSpinner's adapter; only the toast text differs.
                String string = (String) parameter1;
                ((ProgressDialog) dialog).dismiss();
                Conn_frag_exchange conn_frag_exchange0 = (Conn_frag_exchange) target;
                if (string == null) {
                    Toast.makeText(conn_frag_exchange0, conn_frag_exchange0.getString(R.string.ConnGoogleToast6), Toast.LENGTH_LONG).show();
                    conn_frag_exchange0.calendarSpinner.setAdapter(null);
                    return;
                } else {
                    conn_frag_exchange0.calendarSpinner.setAdapter(null);
                    Toast.makeText(conn_frag_exchange0, conn_frag_exchange0.getString(R.string.ConnGoogleToast7), Toast.LENGTH_LONG).show();
                    return;
                }
            case 1:
                RoomBookingClickListener roomSearchContext = (RoomBookingClickListener) target;
                super.onPostExecute(parameter1);
                // The activity comes from the WeakReference set in the constructor. If it has been
                // collected or is finishing, every UI step below is skipped.
                MainActivity mainActivity = (MainActivity) ((WeakReference) extra).get();
                if (mainActivity == null || mainActivity.isFinishing()) {
                    return;
                }
                // The progress dialog is dismissed only if showing, since onPreExecute shows it
                // only when the activity is not finishing.
                if (((ProgressDialog) dialog).isShowing()) {
                    ((ProgressDialog) dialog).dismiss();
                }
                roomSearchContext.button.setEnabled(true);
                // A non-null result is the error text from doInBackground; it is shown and no slot
                // dialog is built.
                if (parameter1 != null) {
                    Toast.makeText(mainActivity.hostActivity, String.valueOf(parameter1), Toast.LENGTH_LONG).show();
                    return;
                }
                MainActivity mainActivity2 = roomSearchContext.activity;
                Log.d("ANRbug 11", "shiwAvailable Slots start");
                // The slot picker cannot be cancelled with Back, so it closes only through its own
                // buttons or the countdown timer passed to them. useSmallLayout picks the compact
                // layout.
                AlertDialogBuilder alertDialogBuilder0 = new AlertDialogBuilder(mainActivity2.hostActivity);
                DialogParams dialogParams0 = (DialogParams) alertDialogBuilder0.params;
                dialogParams0.cancelable = false;
                LayoutInflater layoutInflater0 = LayoutInflater.from(mainActivity2.hostActivity);
                View view = MainActivity.useSmallLayout ? layoutInflater0.inflate(R.layout.book_room_other_time_slots_small, null) : layoutInflater0.inflate(R.layout.book_room_other_time_slots, null);
                Button button0 = (Button) view.findViewById(R.id.back);
                Button button1 = (Button) view.findViewById(R.id.slot1);
                Button button2 = (Button) view.findViewById(R.id.slot2);
                Button button3 = (Button) view.findViewById(R.id.slot3);
                TextView textView5 = (TextView) view.findViewById(R.id.warningMessage);
                TextView textView6 = (TextView) view.findViewById(R.id.meetingTitle);
                Button button4 = (Button) view.findViewById(R.id.more);
                View view2 = view.findViewById(R.id.slot1View);
                View view3 = view.findViewById(R.id.slot2View);
                View view4 = view.findViewById(R.id.slot3View);
                View view5 = view.findViewById(R.id.slotButtonView1);
                View view6 = view.findViewById(R.id.slotButtonView2);
                View view7 = view.findViewById(R.id.slotButtonView3);
                // Landscape screens in 24-hour mode get their button weights here; the separator
                // choice below gives most other cases the same call.
                if (mainActivity2.isLandscape.equalsIgnoreCase("true") && mainActivity2.use24HourFormat) {
                    mainActivity2.setButtonWeights(view2, button1, view3, button2, view4, button3, view5, button0, view6, button4, view7);
                }
                textView6.setText(mainActivity2.pickSlotLabel);
                button0.setText(mainActivity2.backLabel);
                button4.setText(mainActivity2.moreLabel2);
                dialogParams0.view = view;
                // All three slot buttons start hidden before the stored slots are written into
                // them.
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                SharedPreferences sharedPreferences0 = mainActivity2.getSharedPreferences(MainActivity.appPrefsName, 0);
                // Both formats are chosen from the first stored start string. The US one parses
                // the stored Date text, and the country-locale one is only handed to the booking
                // listeners.
                SimpleDateFormat simpleDateFormat0 = MainActivity.dateFormatFor(sharedPreferences0.getString("bookRoomOtherTimeMeetStart1", ""), Locale.US);
                SimpleDateFormat simpleDateFormat1 = MainActivity.dateFormatFor(sharedPreferences0.getString("bookRoomOtherTimeMeetStart1", ""), new Locale(mainActivity2.countryCode));
                if (mainActivity2.countryCode.equalsIgnoreCase("de")) {
                }
                // A one-element array, so the More, Back and slot listeners all receive the same
                // object and share one int value, starting at 1.
                int[] intArray = {1};
                int i = Integer.parseInt(sharedPreferences0.getString("bookRoomOtherTimeMeetSize", "0"));
                // Three slot buttons show at a time, so More appears only with four or more slots.
                // INVISIBLE keeps its space in the layout; for example, six slots make it visible
                // and three do not.
                if (i < 4) {
                    button4.setVisibility(View.INVISIBLE);
                } else {
                    button4.setVisibility(View.VISIBLE);
                }
                // With no slots, the first button shows noSlotLabel and the Back button is
                // restyled as the highlighted way out.
                if (i == 0) {
                    button1.setVisibility(View.VISIBLE);
                    button1.setText(mainActivity2.noSlotLabel);
                    button0.setTextColor(-1);
                    button0.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
                }
                String str1;
                // A space keeps the time range and date on one line in landscape, or in portrait
                // with 24-hour time and the small layout. Every other case puts the date on a
                // second line and applies the button weights.
                if (mainActivity2.isLandscape.equalsIgnoreCase("true") || (mainActivity2.isLandscape.equalsIgnoreCase("false") && mainActivity2.use24HourFormat && MainActivity.useSmallLayout)) {
                    str1 = " ";
                } else {
                    mainActivity2.setButtonWeights(view2, button1, view3, button2, view4, button3, view5, button0, view6, button4, view7);
                    str1 = "\n";
                }
                String str2 = "";
                // The loop runs over every stored slot, but only indexes 1-3 fill a button. str2
                // ends up holding the date of the last slot parsed. If parsing fails, the raw
                // stored strings are shown and str2 keeps its previous value, starting as "".
                for (int cntr = 1; cntr <= i; cntr++) {
                    String str4 = BookingUtils.indexedPrefString(cntr, new StringBuilder("bookRoomOtherTimeMeetStart"), sharedPreferences0, "");
                    String str5 = BookingUtils.indexedPrefString(cntr, new StringBuilder("bookRoomOtherTimeMeetEnd"), sharedPreferences0, "");
                    try {
                        Date date4 = simpleDateFormat0.parse(str4);
                        Date date5 = simpleDateFormat0.parse(str5);
                        // 14:30 renders as "14:30" in 24-hour mode or "2:30 PM" otherwise, with
                        // the AM/PM text following the country locale.
                        if (mainActivity2.use24HourFormat) {
                            str4 = new SimpleDateFormat("HH:mm", new Locale(mainActivity2.countryCode)).format(date4);
                            str5 = new SimpleDateFormat("HH:mm", new Locale(mainActivity2.countryCode)).format(date5);
                        } else {
                            str4 = new SimpleDateFormat("h:mm a", new Locale(mainActivity2.countryCode)).format(date4);
                            str5 = new SimpleDateFormat("h:mm a", new Locale(mainActivity2.countryCode)).format(date5);
                        }
                        str2 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(mainActivity2.countryCode)).format(date4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cntr == 1) {
                        BookingUtils.setSlotText(BookingUtils.showSlotRange(button1, 0, str4, "-", str5), str1, str2, button1);
                    } else if (cntr == 2) {
                        BookingUtils.setSlotText(BookingUtils.showSlotRange(button2, 0, str4, "-", str5), str1, str2, button2);
                    } else if (cntr == 3) {
                        BookingUtils.setSlotText(BookingUtils.showSlotRange(button3, 0, str4, "-", str5), str1, str2, button3);
                    }
                }
                // The dialog is shown only while the activity is alive, but the timer and
                // listeners below are still created.
                AlertDialog alertDialog0 = alertDialogBuilder0.build();
                if (mainActivity2.isNotFinishing()) {
                    alertDialog0.show();
                }
                // Countdown length and tick come from preferences, 31000 ms and 1000 ms by
                // default; the timer gets the warning text view and the dialog, and is also handed
                // to Back and to each slot listener.
                CountDownTimer progressCountdownTimer0 = new ProgressCountdownTimer(mainActivity2, Integer.parseInt(sharedPreferences0.getString("countDownTimerThirtySecs", "31000")), Integer.parseInt(sharedPreferences0.getString("countDownTimerInterval", "1000")), textView5, alertDialog0, (byte) 1).start();
                button4.setOnClickListener(new MoreClickListener(mainActivity2, button1, button2, button3, intArray, i, button4, sharedPreferences0, simpleDateFormat0, str1, (byte) 1));
                button0.setOnClickListener(new BackClickListener(mainActivity2, button4, intArray, i, sharedPreferences0, simpleDateFormat0, button1, str1, button2, button3, button0, alertDialog0, progressCountdownTimer0, (byte) 1));
                // Selectors 3, 4 and 5 tell one SlotBookClickListener class which of the three
                // slot buttons was pressed.
                button1.setOnClickListener(new SlotBookClickListener(mainActivity2, button1, intArray, sharedPreferences0, simpleDateFormat0, simpleDateFormat1, progressCountdownTimer0, alertDialog0, (byte) 3));
                button2.setOnClickListener(new SlotBookClickListener(mainActivity2, button2, intArray, sharedPreferences0, simpleDateFormat0, simpleDateFormat1, progressCountdownTimer0, alertDialog0, (byte) 4));
                button3.setOnClickListener(new SlotBookClickListener(mainActivity2, button3, intArray, sharedPreferences0, simpleDateFormat0, simpleDateFormat1, progressCountdownTimer0, alertDialog0, (byte) 5));
                return;
            default:
                MainActivity mainActivity3 = (MainActivity) target;
                // bookIcon is enabled again and bookingInProgress is set before the booking dialog
                // is built.
                mainActivity3.bookIcon.setEnabled(true);
                mainActivity3.bookingInProgress = true;
                mainActivity3.getSharedPreferences(MainActivity.appPrefsName, 0).edit();
                Log.d("BRDE 4 ", "after thread1 join");
                LayoutInflater layoutInflater1 = LayoutInflater.from(mainActivity3.hostActivity);
                // useSmallLayout picks the compact variant of the book/extend dialog.
                View dialogView0 = MainActivity.useSmallLayout ? layoutInflater1.inflate(R.layout.extend_room_small, null) : layoutInflater1.inflate(R.layout.extend_room, null);
                TextView textView0 = (TextView) dialogView0.findViewById(R.id.meetingTitle);
                TextView textView1 = (TextView) dialogView0.findViewById(R.id.meetingName);
                mainActivity3.subjectField = (AutoCompleteTextView) dialogView0.findViewById(R.id.meetingSubject);
                mainActivity3.premiumExpiryView = (TextView) dialogView0.findViewById(R.id.timer);
                Button button7 = (Button) dialogView0.findViewById(R.id.minutes15);
                Button button8 = (Button) dialogView0.findViewById(R.id.minutes30);
                Button button9 = (Button) dialogView0.findViewById(R.id.minutes45);
                Button button10 = (Button) dialogView0.findViewById(R.id.minutesMax);
                Button button11 = (Button) dialogView0.findViewById(R.id.bt_morning);
                Button button12 = (Button) dialogView0.findViewById(R.id.bt_afternoon);
                Button button13 = (Button) dialogView0.findViewById(R.id.bt_fullDay);
                Button button14 = (Button) dialogView0.findViewById(R.id.ok);
                Button button15 = (Button) dialogView0.findViewById(R.id.cancel);
                Button button16 = (Button) dialogView0.findViewById(R.id.OtherTime);
                Button button17 = (Button) dialogView0.findViewById(R.id.OtherRoom);
                LinearLayout linearLayout0 = (LinearLayout) dialogView0.findViewById(R.id.layoutMinutesButtons);
                dialogView0.findViewById(R.id.v_minsOrBlocksSupport);
                LinearLayout linearLayout1 = (LinearLayout) dialogView0.findViewById(R.id.layoutButtons5);
                button14.setText(mainActivity3.okLabel);
                button15.setText(mainActivity3.cancelLabel2);
                button16.setText(mainActivity3.otherTimeKey);
                button17.setText(mainActivity3.otherRoomLabel);
                button11.setText(mainActivity3.morningLabel);
                button12.setText(mainActivity3.afternoonLabel);
                button13.setText(mainActivity3.fullDayLabel);
                mainActivity3.subjectField.setText(mainActivity3.busyStateTask.meetingSubject);
                // The first non-null end in the order A, B, C, D is preselected. A maps to the
                // minutes45 button, B to minutes30, C to minutes15 and D to minutesMax. Its
                // summary, the free time and its end are copied into the activity fields the later
                // booking reads.
                if (mainActivity3.roomSlots.endDateA != null) {
                    textView1.setText(mainActivity3.roomSlots.summaryA);
                    mainActivity3.bookingSummary = mainActivity3.roomSlots.summaryA;
                    mainActivity3.nextFreeTime = mainActivity3.roomSlots.freeTime;
                    mainActivity3.endDate = mainActivity3.roomSlots.endDateA;
                    MainActivity.highlightSelectedButton(button9, button7, button8, button10);
                } else if (mainActivity3.roomSlots.endDateB != null) {
                    textView1.setText(mainActivity3.roomSlots.summaryB);
                    mainActivity3.bookingSummary = mainActivity3.roomSlots.summaryB;
                    mainActivity3.nextFreeTime = mainActivity3.roomSlots.freeTime;
                    mainActivity3.endDate = mainActivity3.roomSlots.endDateB;
                    MainActivity.highlightSelectedButton(button8, button7, button9, button10);
                } else if (mainActivity3.roomSlots.endDateC != null) {
                    textView1.setText(mainActivity3.roomSlots.summaryC);
                    mainActivity3.bookingSummary = mainActivity3.roomSlots.summaryC;
                    mainActivity3.nextFreeTime = mainActivity3.roomSlots.freeTime;
                    mainActivity3.endDate = mainActivity3.roomSlots.endDateC;
                    MainActivity.highlightSelectedButton(button7, button8, button9, button10);
                } else if (mainActivity3.roomSlots.endDateD != null) {
                    textView1.setText(mainActivity3.roomSlots.summaryD);
                    mainActivity3.bookingSummary = mainActivity3.roomSlots.summaryD;
                    mainActivity3.nextFreeTime = mainActivity3.roomSlots.freeTime;
                    mainActivity3.endDate = mainActivity3.roomSlots.endDateD;
                    MainActivity.highlightSelectedButton(button10, button7, button8, button9);
                } else {
                    textView1.setText(mainActivity3.noSlotLabel);
                }
                SharedPreferences sharedPreferences2 = mainActivity3.getSharedPreferences(MainActivity.appPrefsName, 0);
                // Debug builds disable the other-room button.
                if (Toggle.debugBuild) {
                    MainActivity.disableButton(button17);
                }
                if (mainActivity3.flightBoardEnabled.equalsIgnoreCase("false") && !mainActivity3.attendeeFetchFlag) {
                    button17.setBackgroundResource(R.drawable.rounded_corner_default);
                    button17.setTextColor(-1);
                }
                // Each duration button is disabled when its slot end is null, using the same A-D
                // mapping as the preselection above.
                if (mainActivity3.roomSlots.endDateC == null) {
                    MainActivity.disableButton(button7);
                }
                if (mainActivity3.roomSlots.endDateB == null) {
                    MainActivity.disableButton(button8);
                }
                if (mainActivity3.roomSlots.endDateA == null) {
                    MainActivity.disableButton(button9);
                }
                if (mainActivity3.roomSlots.endDateD == null) {
                    MainActivity.disableButton(button10);
                }
                // Each MinutesClickListener gets the clicked button first, the other three after
                // it, and a selector from 0 to 3.
                button7.setOnClickListener(new MinutesClickListener(this, textView1, button7, button8, button9, button10, (byte) 0));
                button8.setOnClickListener(new MinutesClickListener(this, textView1, button8, button7, button9, button10, (byte) 1));
                button9.setOnClickListener(new MinutesClickListener(this, textView1, button9, button7, button8, button10, (byte) 2));
                button10.setOnClickListener(new MinutesClickListener(this, textView1, button10, button7, button8, button9, (byte) 3));
                // A fresh room list is created before the subject watcher that may use it is
                // attached.
                mainActivity3.roomList = new ArrayList<>();
                mainActivity3.subjectField.addTextChangedListener(new SearchTextWatcher(this, (byte) 0));
                mainActivity3.subjectField.setOnTouchListener(new DropdownTouchListener(this, (byte) 2));
                AlertDialogBuilder alertDialogBuilder1 = new AlertDialogBuilder(mainActivity3.hostActivity);
                DialogParams dialogParams1 = (DialogParams) alertDialogBuilder1.params;
                dialogParams1.view = dialogView0;
                textView0.setText(mainActivity3.extendQuestion);
                dialogParams1.cancelable = false;
                // Cancel, Other Room and Other Time share BookingDialogButtonListener, told apart
                // by selectors 1, 2 and 0. OK uses MultiClickListener with selector 16 and the
                // preferences.
                button15.setOnClickListener(new BookingDialogButtonListener(this, (byte) 1));
                button14.setOnClickListener(new MultiClickListener(this, sharedPreferences2, (byte) 16));
                button17.setOnClickListener(new BookingDialogButtonListener(this, (byte) 2));
                button16.setOnClickListener(new BookingDialogButtonListener(this, (byte) 0));
                // The built dialog is kept as the activity's activeDialog and shown only if the
                // activity is not finishing.
                mainActivity3.activeDialog = alertDialogBuilder1.build();
                if (mainActivity3.isNotFinishing()) {
                    mainActivity3.activeDialog.show();
                }
                new LinearLayout.LayoutParams(-2, -2).setMargins(20, 20, 20, 0);
                // The countdown text starts at 20 seconds, rendered "00:20" through %02d after
                // closingInLabel.
                mainActivity3.premiumExpiryView.setText(mainActivity3.closingInLabel + " 00:" + String.format("%02d", 20));
                // The background task is started only after the dialog and its countdown text are
                // in place.
                mainActivity3.startBackgroundTask();
                return;
        }
    }

    /**
     * Runs on the UI thread before doInBackground; each flow records input or sets flags, and the
     * first two put a progress dialog on screen.
     */
    @Override
    public final void onPreExecute() {
        byte taskType = this.taskType;
        Object target = this.target;
        switch (taskType) {
            case 0:
                // The typed values are copied into the saved fields here, on the UI thread, before
                // the background step runs.
                ProgressDialog progressDialog = (ProgressDialog) dialog;
                super.onPreExecute();
                Conn_frag_exchange conn_frag_exchange = (Conn_frag_exchange) target;
                conn_frag_exchange.savedServerUrl = conn_frag_exchange.serverUrlField.getText().toString();
                conn_frag_exchange.savedUserName = conn_frag_exchange.userNameField.getText().toString();
                conn_frag_exchange.savedPassword = conn_frag_exchange.passwordField.getText().toString();
                conn_frag_exchange.resourceField.getText().toString();
                // The demo check runs only when at least one field is filled. A case-insensitive
                // match on any one of the three replaces all three, with the password read from
                // preferences and defaulting to "".
                if (!conn_frag_exchange.savedUserName.isEmpty() || !conn_frag_exchange.savedPassword.isEmpty() || !conn_frag_exchange.savedServerUrl.isEmpty()) {
                    // Demo credentials are replaced by the built-in demo account
                    if (conn_frag_exchange.savedUserName.equalsIgnoreCase(conn_frag_exchange.getString(R.string.ConnExchangeUserDemo))
                            || conn_frag_exchange.savedPassword.equalsIgnoreCase(conn_frag_exchange.getString(R.string.ConnExchangePsswdDemo))
                            || conn_frag_exchange.savedServerUrl.equalsIgnoreCase(conn_frag_exchange.getString(R.string.ConnExchangeUrlDemo))) {
                        if (!Toggle.sideLoadEnabled) {}
                        conn_frag_exchange.savedServerUrl = conn_frag_exchange.getString(R.string.ConnExchangeUrl);
                        conn_frag_exchange.savedUserName = conn_frag_exchange.getString(R.string.ConnExchangeUser2);
                        conn_frag_exchange.savedPassword = ((SharedPreferences) extra).getString("newExchangeDemoPassword", "");
                    }
                }
                // This shows the ProgressDialog created in the constructor; onPostExecute
                // dismisses it.
                progressDialog.setMessage("\tLoading...");
                progressDialog.show();
                return;
            case 1:
                super.onPreExecute();
                Log.d("ANRbug9", " start findNextMeetBookRoomOtherTimeGoogle:  ");

                RoomBookingClickListener roomSearchContext = (RoomBookingClickListener) target;
                MainActivity mainActivity = roomSearchContext.activity;
                // The searching message is drawn at 1.5 times its normal size across its full
                // length.
                SpannableString spannableString = new SpannableString(mainActivity.searchingMessage);
                spannableString.setSpan(new RelativeSizeSpan(1.5F), 0, spannableString.length(), 0);
                // The ProgressDialog made in the constructor is replaced here, and only this new
                // one is dismissed in onPostExecute.
                dialog = new ProgressDialog(mainActivity.hostActivity);
                ((ProgressDialog) dialog).setMessage(spannableString);
                ((ProgressDialog) dialog).setIndeterminate(true);
                ((ProgressDialog) dialog).setButton(DialogInterface.BUTTON_NEGATIVE, mainActivity.dismissLabel, new DialogCancelListener((byte) 26));
                ((ProgressDialog) dialog).getWindow().getAttributes();
                ((ProgressDialog) dialog).setCancelable(true);
                // Shown only while the activity is alive, which is why onPostExecute checks
                // isShowing before dismissing.
                if (mainActivity.isNotFinishing()) {
                    ((ProgressDialog) dialog).show();
                }
                return;
            default:
                Log.d("BRDE 1", "before thread1");
                ((MainActivity) target).timerActive = false;
                super.onPreExecute();
                return;
        }
    }

    /**
     * Builds the MainActivity flow (taskType 2), whose branches above work only through target.
     */
    public RoomBookingTask2(MainActivity mainActivityParam) {
        taskType = 2;
        target = mainActivityParam;
        new ProgressDialog(mainActivityParam.hostActivity);
        dialog = new boolean[]{true};
        extra = new boolean[]{true};
    }

    /**
     * Builds the room-search flow (taskType 1). The activity is held through a WeakReference so a
     * closed activity can be detected in onPostExecute, and the dialog made here is replaced in
     * onPreExecute.
     */
    public RoomBookingTask2(RoomBookingClickListener roomSearchContextParam, MainActivity mainActivityParam) {
        taskType = 1;
        target = roomSearchContextParam;
        dialog = new ProgressDialog(roomSearchContextParam.activity.hostActivity);
        extra = new WeakReference(mainActivityParam);
    }

    /**
     * Builds the connection flow (taskType 0): the progress dialog is attached to the host, and
     * extra is the host's private "MyPreferenceFile" preferences, read for the demo password in
     * onPreExecute.
     */
    public RoomBookingTask2(Conn_frag_exchange conn_frag_exchangeParam) {
        taskType = 0;
        target = conn_frag_exchangeParam;
        dialog = new ProgressDialog(conn_frag_exchangeParam.host);
        extra = conn_frag_exchangeParam.host.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        ((SharedPreferences) extra).edit();
    }
}
