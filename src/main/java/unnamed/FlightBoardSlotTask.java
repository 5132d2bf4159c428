/*
 * Finds bookable time slots for the flight board from a tagged request string and hands them to a
 * LedControllerFactory. The constructor cuts the slot length, start time, room-search flag and
 * organizer out of the string. doInBackground then reads that day's meetings from Exchange or
 * Google Calendar, chosen by the Save&Exit preference, and records either up to nine free slots or
 * the meetings themselves. onPostExecute, on the main thread, reads the free slots back, turns
 * each into a tagged record with room details and passes the joined text on. Results pass from the
 * background half to the main-thread half through the app's shared preferences, not through
 * fields.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.Events;
import com.syterel.exchange.AppointmentPropertyPath;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class FlightBoardSlotTask extends AsyncTask<Void, Void, Void> {

    /**
     * Supplies string resources, preferences, the calendar clients and the slot-saving methods;
     * every phase of the task goes through it.
     */
    public final MainActivity mainActivity;
    /**
     * Slot length in minutes as text; Integer.parseInt reads it in each slot loop. It stays empty
     * when its tags are absent, and then both doInBackground and onPostExecute do nothing.
     */
    public String slotDuration = "";
    /**
     * Epoch milliseconds as text, read with Long.parseLong; an empty value has the same effect as
     * an empty slotDuration.
     */
    public String searchStartTimeInMillis = "";
    /**
     * Only the value "true", in any case, switches the search tag in each emitted slot record to
     * true; anything else, including this default, keeps it false.
     */
    public String searchRoom = "false";
    /**
     * Passed unchanged to the flight-board listener holder in onPostExecute.
     */
    public String eventOrganizer ="";

    public FlightBoardSlotTask(MainActivity mainActivity1, String str) {
        mainActivity = mainActivity1;
        // Each field is taken from between its begin and finish tags only when both tags occur,
        // and indexOf finds the first occurrence of each. The value starts 13 characters after the
        // begin tag's start, so that count has to equal the begin tag's length for the value to
        // come out without tag text. A finish tag found before that position makes substring
        // throw, and the constructor does not catch it.
        if (str.contains(mainActivity.getString(R.string.slotDurationBeginTag)) && str.contains(mainActivity.getString(R.string.slotDurationFinishTag))) {
            int s = str.indexOf(mainActivity.getString(R.string.slotDurationBeginTag)) + 13;
            int f = str.indexOf(mainActivity.getString(R.string.slotDurationFinishTag));
            slotDuration = str.substring(s, f);
        }
        if (str.contains(mainActivity.getString(R.string.slotStartTimeInMillisBeginTag)) && str.contains(mainActivity.getString(R.string.slotStartTimeInMillisFinishTag))) {
            // Same scheme, with the value starting 22 characters past the start of the begin tag.
            int s = str.indexOf(mainActivity.getString(R.string.slotStartTimeInMillisBeginTag)) + 22;
            int f = str.indexOf(mainActivity.getString(R.string.slotStartTimeInMillisFinishTag));
            searchStartTimeInMillis = str.substring(s, f);
        }

        if (str.contains(mainActivity.getString(R.string.searchRoomBeginTag)) && str.contains(mainActivity.getString(R.string.searchRoomFinishTag))) {
            // Offset 11; if either tag is missing, searchRoom keeps "false".
            int s = str.indexOf(mainActivity.getString(R.string.searchRoomBeginTag)) + 11;
            int f = str.indexOf(mainActivity.getString(R.string.searchRoomFinishTag));
            searchRoom = str.substring(s, f);
        }
        if (str.contains(mainActivity.getString(R.string.eventOrganizerBeginTag)) && str.contains(mainActivity.getString(R.string.eventOrganizerFinishTag))) {
            // Offset 15; if either tag is missing, the organizer stays empty.
            int s = str.indexOf(mainActivity.getString(R.string.eventOrganizerBeginTag)) + 15;
            int f = str.indexOf(mainActivity.getString(R.string.eventOrganizerFinishTag));
            eventOrganizer = str.substring(s, f);
        }

        RoomScheduleHelpers.logBuilder(RoomScheduleHelpers.newBuilderFive("slotDuration : ", slotDuration, " searchStartTimeInMillis: ", searchStartTimeInMillis, " searchRoom :"), searchStartTimeInMillis,"forFlightBoard");
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Void doInBackground(Void... params) {

        Date startTime = null, endTime = null;
        Locale countryLocale = Locale.US;
        // Both inputs are required; with either one empty, no preferences are read or written and
        // the task returns at once.
        if (!slotDuration.equalsIgnoreCase("") && !searchStartTimeInMillis.equalsIgnoreCase("")) {
            SharedPreferences prefs =  mainActivity.getSharedPreferences(MainActivity.appPrefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The Save&Exit preference picks the calendar backend and is compared without case; a
            // value other than exchange or google leaves the task with nothing to do.
            if (prefs.getString("Save&Exit", "").equalsIgnoreCase("exchange")) {

                try {
                    // Query window: startTime is the requested instant, and endTime is midnight at
                    // the start of the following day in the device's default time zone. Both are
                    // formatted to whole seconds and parsed back, so userStartDate and userEndDate
                    // lose any milliseconds; 10:15:30.250 comes back as 10:15:30.000. Formatting
                    // and parsing use the same countryCode locale, so the parse reads the
                    // formatter's own output.
                    Calendar cal = Calendar.getInstance();
                    DateFormat fmStt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(mainActivity.countryCode));
                    Locale countryLocaleEndt = new Locale(mainActivity.countryCode);
                    DateFormat fmEdt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", countryLocaleEndt);
                    cal.setTimeInMillis(Long.parseLong(searchStartTimeInMillis));
                    String startDateTime = fmEdt.format(cal.getTime());
                    startTime = cal.getTime();
                    cal.add(Calendar.DATE, 1);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    String endDateTime = fmEdt.format(cal.getTime());
                    endTime = cal.getTime();

                    Date userStartDate = fmStt.parse(startDateTime);
                    Date userEndDate = fmStt.parse(endDateTime);

                    // The slot count is reset to 0 and applied before the calendar is queried, so
                    // if anything later throws, onPostExecute sees no free slots rather than a
                    // count left from an earlier run.
                    editor.putString("bookRoomOtherTimeMeetSize", "0");
                    editor.apply();

                    List properties = new ArrayList<>();
                    properties.add(AppointmentPropertyPath.START_TIME);
                    properties.add(AppointmentPropertyPath.END_TIME);

                    // Only start and end times are requested. Each element of the result is later
                    // cast to android.util.Pair, so the list must hold Pairs or nulls.
                    List<?> times = mainActivity.loadCalendarAppointments(userStartDate, userEndDate, prefs, properties, 250);
                    int SIZE_meeting = times.size();
                    if (SIZE_meeting <= 0) {
                        System.out.println("No meeting found on selected date");
                        // The cutoff is one minute past midnight, so a slot ending exactly at
                        // midnight still passes the after() test. With a 30-minute slotDuration
                        // and a start of 22:30:15, the loop keeps 22:30:15–23:00:00, 23:00–23:30
                        // and 23:30–00:00. The fourth slot would end at 00:30, after 00:01, so the
                        // loop breaks with a count of 3.
                        cal.setTime(userEndDate);
                        cal.add(Calendar.MINUTE, 1);
                        cal.set(Calendar.SECOND, 0);
                        Date userEndDate1 = cal.getTime();

                        // up to nine free slots of slotDuration minutes, ending by the end of the day
                        cal.setTime(startTime);
                        // The count key is rewritten on every pass, so after the loop it holds the
                        // number of the last stored slot, counting from 1. Each start and end is
                        // stored as Date.toString() text, which onPostExecute parses back. A
                        // non-numeric slotDuration throws here and ends the branch in the catch.
                        for (int i = 1; i <= 9; i++) {
                            Date starDatee = cal.getTime();
                            Date endDatee;
                            int mints = Integer.parseInt(slotDuration);
                            cal.add(Calendar.MINUTE, mints);
                            cal.set(Calendar.SECOND, 0);
                            endDatee = cal.getTime();
                            if (endDatee.after(userEndDate1)) break;
                            editor.putString("bookRoomOtherTimeMeetStart" + String.valueOf(i), String.valueOf(starDatee));
                            editor.putString("bookRoomOtherTimeMeetEnd" + String.valueOf(i), String.valueOf(endDatee));
                            editor.putString("bookRoomOtherTimeMeetSize", String.valueOf(i));
                            Log.d("bookRoomOtherTime", "Start : "+prefs.getString("bookRoomOtherTimeMeetStart" + String.valueOf(i), "")+" End : "+prefs.getString("bookRoomOtherTimeMeetEnd" + String.valueOf(i), ""));
                        }
                        editor.apply();
                    } else {
                        Log.d("\n\nbookRoomOtherTime", "Exchange meetings");
                        // Each non-null pair is stored under a 1-based index as first/second text.
                        // A null pair or a null half leaves a gap in the numbering, yet
                        // saveExchangeSlots still receives the full list size. This branch writes
                        // no free-slot keys itself, so onPostExecute reads the reset count of 0
                        // unless saveExchangeSlots stores slots.
                        for (int m = 0; m < SIZE_meeting; m++) {
                            Pair<?, ?> pair = (Pair<?, ?>) times.get(m);
                            if (pair != null) {
                                if (pair.first != null && pair.second != null) {
                                    editor.putString("bookRoomOtherTimeExchangeMeetStart" + String.valueOf(m+1), String.valueOf(pair.first));
                                    editor.putString("bookRoomOtherTimeExchangeMeetEnd" + String.valueOf(m+1), String.valueOf(pair.second));
                                }
                            }
                        }

                        editor.apply();
                        // Receives the unrounded startTime and the next-midnight endTime, not the
                        // second-rounded query bounds.
                        mainActivity.saveExchangeSlots(startTime, endTime, slotDuration, SIZE_meeting);
                    }

                } catch (Exception exp) {
                    // Any exception in the Exchange branch, from number parsing through the
                    // calendar call, is logged and swallowed; onPostExecute still runs and works
                    // from whatever had been applied.
                    String fmsg = "findSlotsForFlightBoard exp : ";
                    ErrorLogger2.w(exp,new StringBuilder(fmsg),"forFlightBoard");
                }
            } else if (prefs.getString("Save&Exit", "").equalsIgnoreCase("google")) {

                try {
                    // Same day window as the Exchange branch: both formats use the countryCode
                    // locale, and the round trip drops milliseconds from the query bounds.
                    Calendar cal = Calendar.getInstance();
                    Locale countryLocaleEndt = new Locale(mainActivity.countryCode);
                    DateFormat fmEdt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", countryLocaleEndt);
                    DateFormat fmStt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", countryLocaleEndt);
                    cal.setTimeInMillis(Long.parseLong(searchStartTimeInMillis));
                    String startDateTime = fmStt.format(cal.getTime());
                    startTime = cal.getTime();
                    cal.add(Calendar.DATE, 1);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    String endDateTime = fmStt.format(cal.getTime());
                    endTime = cal.getTime();

                    Date userStartDate = fmEdt.parse(startDateTime);
                    Date userEndDate = fmEdt.parse(endDateTime);
                    Log.d("ANRbug9", " start Time :  " + userStartDate.toString() + " endTime :" + userEndDate.toString());
                    // The count is reset before the network call for the same reason as in the
                    // Exchange branch.
                    editor.putString("bookRoomOtherTimeMeetSize", "0");
                    editor.apply();

                    String SelectedCalendar =prefs.getString("SelectedCalendar", "");
                    String UserName = prefs.getString("GoogleUser", "");
                    String calendarId = prefs.getString("selectedCalendarID", "");
                    if (SelectedCalendar != null) {
                        if (SelectedCalendar.contains("Primary calendar")) {
                            SelectedCalendar = UserName;
                        }
                        if (SelectedCalendar.contains("Birthdays")) {
                        }
                    }
                    // The account is set on the credential before the request, so the events list
                    // is fetched as the stored GoogleUser.
                    mainActivity.credential.setSelectedAccountName(UserName);
                    // setSingleEvents(true) expands recurring events into individual instances,
                    // which ordering by startTime needs. Times are bounded by the second-rounded
                    // window and reported in the device's time zone, and execute() runs the
                    // request synchronously on this background thread.
                    Events events = mainActivity.calendarService.events().list(calendarId).setTimeMin(new DateTime(userStartDate)).setTimeMax(new DateTime(userEndDate)).setOrderBy("startTime").setTimeZone(Calendar.getInstance().getTimeZone().getID()).setSingleEvents(true).execute();
                    List<Event> items = events.getItems();
                    int SIZE_meeting = items.size();
                    Log.d("ANRbug9", "SIZE_meetins " + String.valueOf(SIZE_meeting));
                    if (SIZE_meeting <= 0) {
                        System.out.println("No meeting found on selected date");
                        cal.setTime(userEndDate);
                        cal.add(Calendar.MINUTE, 1);
                        cal.set(Calendar.SECOND, 0);
                        Date userEndDate1 = cal.getTime();

                        // up to nine free slots of slotDuration minutes, ending by the end of the day
                        cal.setTime(startTime);
                        for (int i = 1; i <= 9; i++) {
                            Date starDatee = cal.getTime();
                            Date endDatee;
                            int mints = Integer.parseInt(slotDuration);
                            cal.add(Calendar.MINUTE, mints);
                            cal.set(Calendar.SECOND, 0);
                            endDatee = cal.getTime();
                            if (endDatee.after(userEndDate1)) break;
                            editor.putString("bookRoomOtherTimeMeetStart" + String.valueOf(i), String.valueOf(starDatee));
                            editor.putString("bookRoomOtherTimeMeetEnd" + String.valueOf(i), String.valueOf(endDatee));
                            editor.putString("bookRoomOtherTimeMeetSize", String.valueOf(i));
                            Log.d("ANRbug9", "Start : " + prefs.getString("bookRoomOtherTimeMeetStart" + String.valueOf(i), "") + " End : " + prefs.getString("bookRoomOtherTimeMeetEnd" + String.valueOf(i), ""));
                        }
                        editor.apply();
                    } else {
                        Log.d("\n\nbookRoomOtherTime", "Google meetings");
                        Date starDatee = null, endDatee = null;
                        // These three activity lists are emptied before the events are stored;
                        // nothing in this method adds to them.
                        mainActivity.firstBlockSlots.clear();
                        mainActivity.idList.clear();
                        mainActivity.attendeeLists.clear();
                        for (int m = 0; m < SIZE_meeting; m++) {
                            // A null dateTime marks an all-day event, which has only a date. The
                            // start alone decides this case, and that choice also decides how the
                            // end is read. An event whose start is date-only but whose end has no
                            // date throws a NullPointerException, which the catch below handles,
                            // and the remaining events are not stored.
                            DateTime googleStartTime = items.get(m).getStart().getDateTime();
                            if (googleStartTime == null) {
                                startDateTime = items.get(m).getStart().getDate().toString();
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                // An all-day start parses to local midnight of that date.
                                starDatee = df.parse(startDateTime);
                            } else {
                                cal = Calendar.getInstance();
                                // SimpleDateFormat.parse stops once the pattern is matched, so
                                // fractional seconds and the zone offset in the DateTime text are
                                // ignored, and the wall-clock part is read as device-local time.
                                startDateTime = items.get(m).getStart().getDateTime().toString();
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", countryLocale);
                                starDatee = df.parse(startDateTime);
                                cal.setTime(starDatee);
                                String colorId = "";
                                if(items.get(m).getColorId()!=null){
                                    colorId = items.get(m).getColorId();
                                }
                                // shift by the "+HH:MM" / "-HH:MM" offset unless it is zero or the event has color 1
                                if (!mainActivity.googleTimeZoneOffset.equalsIgnoreCase("+00:00") && !colorId.equalsIgnoreCase("1")) {
                                    if (mainActivity.googleTimeZoneOffset.contains("-")) {
                                        // The offset must have the form ±HH:MM, with characters
                                        // 1–2 as hours and 4–5 as minutes. For "-05:30" the shift
                                        // is -(5*60+30) = -330 minutes; for "+02:00" it is +120.
                                        // Any other shape makes substring or parseInt throw, which
                                        // stops the remaining events through the catch.
                                        cal.add(Calendar.MINUTE, -((Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(1, 3)) * 60) + Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(4, 6))));
                                        cal.set(Calendar.SECOND, 0);
                                        starDatee = cal.getTime();
                                    } else if (mainActivity.googleTimeZoneOffset.contains("+")) {
                                        cal.add(Calendar.MINUTE, (Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(1, 3)) * 60) + Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(4, 6)));
                                        cal.set(Calendar.SECOND, 0);
                                        starDatee = cal.getTime();
                                    }
                                }
                            }
                            if (googleStartTime == null) {
                                startDateTime = items.get(m).getEnd().getDate().toString();
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", countryLocale);
                                // For an all-day event the end date parses to midnight at the
                                // start of that date; startDateTime is reused to hold the end
                                // text.
                                endDatee = df.parse(startDateTime);
                            } else {
                                cal = Calendar.getInstance();
                                startDateTime = items.get(m).getEnd().getDateTime().toString();
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", countryLocale);
                                endDatee = df.parse(startDateTime);
                                cal.setTime(endDatee);
                                String colorId = "";
                                if(items.get(m).getColorId()!=null){
                                    colorId = items.get(m).getColorId();
                                }
                                // The end time gets the same offset shift and the same color-1
                                // exception as the start.
                                if (!mainActivity.googleTimeZoneOffset.equalsIgnoreCase("+00:00") && !colorId.equalsIgnoreCase("1")) {
                                    if (mainActivity.googleTimeZoneOffset.contains("-")) {
                                        cal.add(Calendar.MINUTE, -((Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(1, 3)) * 60) + Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(4, 6))));
                                        cal.set(Calendar.SECOND, 0);
                                        endDatee = cal.getTime();
                                    } else if (mainActivity.googleTimeZoneOffset.contains("+")) {
                                        cal.add(Calendar.MINUTE, (Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(1, 3)) * 60) + Integer.parseInt(mainActivity.googleTimeZoneOffset.substring(4, 6)));
                                        cal.set(Calendar.SECOND, 0);
                                        endDatee = cal.getTime();
                                    }
                                }
                            }
                            // Each event's start and end are stored under a 1-based index.
                            // starDatee and endDatee are reassigned for every event, so no value
                            // carries over from one event to the next.
                            editor.putString("bookRoomOtherTimeGoogleMeetStart" + String.valueOf(m+1), String.valueOf(starDatee));
                            editor.putString("bookRoomOtherTimeGoogleMeetEnd" + String.valueOf(m+1), String.valueOf(endDatee));
                            Log.d("ANRbug9", "Start : " + prefs.getString("bookRoomOtherTimeGoogleMeetStart" + String.valueOf(m), "") + " End : " + prefs.getString("bookRoomOtherTimeGoogleMeetEnd" + String.valueOf(m), ""));
                        }
                        editor.apply();
                        // As in the Exchange path, this receives the unrounded startTime, the
                        // next-midnight endTime and the event count; this path writes no free-slot
                        // keys.
                        mainActivity.saveGoogleMeetSlots(startTime, endTime, slotDuration, SIZE_meeting);
                    }

                } catch (Exception exp) {
                    String fmsg = "findSlotsForFlightBoard exp : ";
                    // Failures in the Google branch, including the network call, are logged and
                    // swallowed in the same way as the Exchange ones.
                    ErrorLogger2.w(exp,new StringBuilder(fmsg),"forFlightBoard");
                }
            }
        }
        // AsyncTask needs a Void result here; the work's output lives in the preferences.
        return null;
    }

    @Override
    public final void onPostExecute(final Void result) {
        // Runs on the main thread after doInBackground, behind the same guard on the two inputs,
        // so it does nothing when the request carried no duration or start.
        if (!slotDuration.equalsIgnoreCase("") && !searchStartTimeInMillis.equalsIgnoreCase("")) {
            SharedPreferences preferences = mainActivity.getSharedPreferences(MainActivity.appPrefsName, Context.MODE_PRIVATE);
            StringBuilder slots = new StringBuilder();

            // The search flag in every record defaults to false and becomes true only when
            // searchRoom was "true".
            String searchValue = mainActivity.getString(R.string.searchRoomBeginTag) + "false" + mainActivity.getString(R.string.searchRoomFinishTag);

            StringBuilder roomBlueMeetingString = new StringBuilder();
            // Room name, seat capacity (default "20") and device id each pass through
            // appendPrefValue with their begin tag and preference key, then get their finish tag.
            // The three resulting strings are reused unchanged in every slot record.
            AppHelpers.appendPrefValue(roomBlueMeetingString, mainActivity.getString(R.string.roomNameBeginTag), preferences, "roomName", "");
            roomBlueMeetingString.append(mainActivity.getString(R.string.roomNameFinishTag));
            String roomName = roomBlueMeetingString.toString();

            roomBlueMeetingString = new StringBuilder();
            AppHelpers.appendPrefValue(roomBlueMeetingString, mainActivity.getString(R.string.roomCapacityBeginTag), preferences, "seatCapacity", "20");
            roomBlueMeetingString.append(mainActivity.getString(R.string.roomCapacityFinishTag));
            String roomCapacity = roomBlueMeetingString.toString();

            roomBlueMeetingString = new StringBuilder();
            AppHelpers.appendPrefValue(roomBlueMeetingString, mainActivity.getString(R.string.deviceIdBeginTag), preferences, "deviceId", "");
            roomBlueMeetingString.append(mainActivity.getString(R.string.deviceIdFinishTag));
            String deviceId = roomBlueMeetingString.toString();

            if (searchRoom.equalsIgnoreCase("true")) {
                searchValue = mainActivity.getString(R.string.searchRoomBeginTag) + "true" + mainActivity.getString(R.string.searchRoomFinishTag);
            }
            String nextSlot = mainActivity.getString(R.string.nextTag);
            // This is the slot count written by doInBackground; a missing key reads as 0, and then
            // the loop adds nothing.
            int noOfAvailableSlots = Integer.parseInt(preferences.getString("bookRoomOtherTimeMeetSize", "0"));
            // One DateFormat, chosen from the first slot's start text, parses every slot, so all
            // stored values must share the Date.toString() shape of slot 1.
            DateFormat dateFormat = MainActivity.dateFormatFor(preferences.getString("bookRoomOtherTimeMeetStart1", ""), Locale.US);
            Log.d("forFlightBoard", "noOfAvailableSlots : "+noOfAvailableSlots);
            for (int j = 1; j <= noOfAvailableSlots; j++) {
                String startTimeString = ErrorLogger2.f(j,new StringBuilder("bookRoomOtherTimeMeetStart"),preferences,"");
                String endTimeString = ErrorLogger2.f(j,new StringBuilder("bookRoomOtherTimeMeetEnd"),preferences,"");
                try {

                    Date realEvtStart = dateFormat.parse(startTimeString);
                    Date realEvtEnd = dateFormat.parse(endTimeString);
                    // The next tag separates records and follows every record except the one for
                    // the last slot number. Each record holds the start and end millis in their
                    // tags, then the search flag, room name, capacity and device id, joined with
                    // underscores; two slots give record1 + next + record2.
                    if (j == noOfAvailableSlots) {
                        nextSlot = "";
                    }
                    slots.append(mainActivity.getString(R.string.slotStartTimeInMillisBeginTag) + realEvtStart.getTime() + mainActivity.getString(R.string.slotStartTimeInMillisFinishTag) + "_" + mainActivity.getString(R.string.slotEndTimeInMillisBeginTag) + realEvtEnd.getTime() + mainActivity.getString(R.string.slotEndTimeInMillisFinishTag) + "_" + searchValue + "_" + roomName + "_" + roomCapacity + "_" + deviceId + nextSlot);

                } catch (Exception exp) {
                    // A slot that fails to parse is logged and skipped. If that slot is the last
                    // one, the text ends with the next tag of the record before it.
                    String fmsg = "showAvailableSlotsForFlightBoard exp : ";
                    RoomScheduleHelpers.logExceptionBuilder(exp,AppHelpers.printAndWrap(exp,fmsg),"forFlightBoard");
                }
            }

            // Values go into fields whose names differ from their contents: activity takes the
            // preferences, colorName the MainActivity, preferences the host activity, blueList the
            // organizer and redList the slot text. All are set before updateFlightBoardListener is
            // called.
            LedControllerFactory flightBoardListenerHolder = new LedControllerFactory((byte) 2);
            flightBoardListenerHolder.activity = preferences;
            flightBoardListenerHolder.colorName = mainActivity;
            flightBoardListenerHolder.preferences = mainActivity.hostActivity;
            flightBoardListenerHolder.blueList = eventOrganizer;
            flightBoardListenerHolder.redList = slots;

            flightBoardListenerHolder.updateFlightBoardListener();
        }
        // Called whether or not the guard above let the slots be built.
        super.onPostExecute(result);
    }
}
