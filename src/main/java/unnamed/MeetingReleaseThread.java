/*
 * Releases a room booking from a scanned code payload on a background thread. run() cuts tagged
 * fields out of the payload. For an Exchange calendar it updates the meeting if its start has
 * passed and cancels it otherwise; for a Google calendar it updates the event or marks it
 * cancelled. It then blanks the stored acoustic meeting entry and hides check-in controls, logging
 * any failure instead of rethrowing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.services.calendar.model.Event;
import com.syterel.exchange.Appointment;
import com.syterel.exchange.ItemId;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class MeetingReleaseThread extends Thread {
    public final ButtonAction request;
    public final String calendarType;
    public final SharedPreferences localSharedPreferences;
    /**
     * Used after a release to blank storedCurrMeetingForAcoustic; apply() writes the change
     * asynchronously.
     */
    public final SharedPreferences.Editor localSharedPreferencesEdit;

    public MeetingReleaseThread(ButtonAction po, String type, SharedPreferences preferences, SharedPreferences.Editor editor) {
        request = po;
        calendarType = type;
        localSharedPreferences = preferences;
        localSharedPreferencesEdit = editor;
    }

    @Override
    public final void run() {
        String qrcodeWeb = request.payload;
        MainActivity activity = request.activity;
        // Each field defaults to empty, and later steps see that value when its tags are absent.
        String eventIdFromWeb = "";
        // The value starts a fixed 8 characters past the first begin tag and ends just before the
        // first finish tag; both tags must be present or the field stays empty.
        if (qrcodeWeb.contains(activity.getString(R.string.eventIdBeginTag)) && qrcodeWeb.contains(activity.getString(R.string.eventIdFinishTag)))
            eventIdFromWeb = qrcodeWeb.substring(qrcodeWeb.indexOf(activity.getString(R.string.eventIdBeginTag)) + 8, qrcodeWeb.indexOf(activity.getString(R.string.eventIdFinishTag)));
        String eventStartDateFromWeb = "";
        // Same extraction with a 15-character skip; this value is used only as a fallback start
        // time in local mode.
        if (qrcodeWeb.contains(activity.getString(R.string.eventStartDateBeginTag)) && qrcodeWeb.contains(activity.getString(R.string.eventStartDateFinishTag)))
            eventStartDateFromWeb = qrcodeWeb.substring(qrcodeWeb.indexOf(activity.getString(R.string.eventStartDateBeginTag)) + 15, qrcodeWeb.indexOf(activity.getString(R.string.eventStartDateFinishTag)));
        String eventRealIdInCloud = "";
        if (qrcodeWeb.contains(activity.getString(R.string.eventRealIdInCloudBeginTag)) && qrcodeWeb.contains(activity.getString(R.string.eventRealIdInCloudFinishTag)))
            eventRealIdInCloud = qrcodeWeb.substring(qrcodeWeb.indexOf(activity.getString(R.string.eventRealIdInCloudBeginTag)) + 19, qrcodeWeb.indexOf(activity.getString(R.string.eventRealIdInCloudFinishTag)));
        String removeOtherRoomBookingOrganizer = "";
        if (qrcodeWeb.contains(activity.getString(R.string.removeOtherRoomBookingOrganizerBeginTag)) && qrcodeWeb.contains(activity.getString(R.string.removeOtherRoomBookingOrganizerFinishTag)))
            removeOtherRoomBookingOrganizer = qrcodeWeb.substring(qrcodeWeb.indexOf(activity.getString(R.string.removeOtherRoomBookingOrganizerBeginTag)) + 32, qrcodeWeb.indexOf(activity.getString(R.string.removeOtherRoomBookingOrganizerFinishTag)));
        Log.d("qrcodeToEvents", "11929 eventIdFromWeb:  " + eventIdFromWeb);
        Log.d("qrcodeToEvents", "11929 eventRealIdInCloud:  " + eventRealIdInCloud);
        Log.d("qrcodeToEvents", "11929 removeOtherRoomBookingOrganizer:  " + removeOtherRoomBookingOrganizer);
        Log.d("qrcodeToEvents", "11929 eventStartDateFromWeb:  " + eventStartDateFromWeb);
        ItemId itemId = null;
        // The type is compared case-insensitively; any type other than exchange or google ends the
        // thread after parsing and logging.
        if (calendarType.equalsIgnoreCase("exchange")) {
            itemId = new ItemId();
            itemId.setId(eventRealIdInCloud);
            try {

                activity.clockTimestamp = "";
                if (activity.cancelEventUpdateState) {
                    activity.sendMeetingEmail(MainActivity.exchangeService, itemId, null, null, "manual");
                }
                // Zero means no start time was found, and it makes the meeting count as already
                // started below, so it goes through updateMeeting rather than cancelMeeting.
                long getEventStartInMillisLong = 0L;
                if (activity.isLocalMode(localSharedPreferences)) {
                    // Local mode looks the meeting up in the activity's cached current and next
                    // meetings instead of asking the server.
                    DisplayAppointment appointment2 = MainActivity.findMatchingEvent(eventRealIdInCloud, eventStartDateFromWeb, activity.currentMeetings, activity.nextMeetings);

                    if (appointment2 != null) {
                        // Prefers the cached appointment's id when it has one, otherwise keeps the
                        // id built from the payload.
                        itemId = appointment2.itemId == null? itemId: appointment2.itemId;
                        Date eventStartDateSetClear = appointment2.startTime;
                        if (eventStartDateSetClear!=null) {
                            getEventStartInMillisLong = eventStartDateSetClear.getTime();
                        }
                    }
                    // fall back to the start time carried in the scanned code
                    if (getEventStartInMillisLong <= 0 && !TextUtils.isEmpty(eventStartDateFromWeb)) {
                        try {
                            // The payload value is read as epoch milliseconds; a non-numeric value
                            // is only logged and leaves the start at zero.
                            getEventStartInMillisLong = Long.parseLong(eventStartDateFromWeb);
                        } catch (Exception e) {
                            Log.d("qrcodeToEvents", "releaseOtherRoom graph eventStartDate parse exp: "+e);
                        }
                    }
                } else {
                    // Server mode fetches the appointment so that the change key on itemId and the
                    // start time both come from the server.
                    Appointment appointment = MainActivity.exchangeService.getAppointment(itemId);
                    itemId.setChangeKey(appointment.getItemId().getChangeKey());
                    getEventStartInMillisLong = appointment.getStartTime().getTime();
                }
                SimpleDateFormat aSDFDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                aSDFDate.parse(aSDFDate.format(new Date(new Date().getTime() - 10000)));
                long timeNowInMillisLong = Calendar.getInstance().getTimeInMillis();
                // Only a time strictly later than the start counts as current: with start 1,000
                // and now 1,000 the meeting is cancelled, and with now 1,001 it is updated.
                boolean isCurrentEvent = timeNowInMillisLong > getEventStartInMillisLong;

                Log.d("qrcodeToEvents : ", "timeNowInMillisLong: " + timeNowInMillisLong);
                Log.d("qrcodeToEvents : ", "eventStartDateFromWebInMillisLong: " + getEventStartInMillisLong);
                Log.d("qrcodeToEvents : ", "isCurrentEvent: " + isCurrentEvent);
                if (isCurrentEvent) {
                    activity.updateMeeting(itemId, null, MainActivity.exchangeService, false, false, true, removeOtherRoomBookingOrganizer);
                } else {
                    activity.cancelMeeting(itemId);
                }
                localSharedPreferencesEdit.putString("storedCurrMeetingForAcoustic", "").apply();
                // This branch runs only when both values are non-empty. If the values match, both
                // check-in controls are hidden and the flags cleared. In either case the method
                // returns before the fallback below.
                if (!"".equalsIgnoreCase(activity.osCodename) && !"".equalsIgnoreCase(activity.chargingState)) {
                    if (activity.osCodename.equalsIgnoreCase(activity.chargingState)) {
                        activity.cachedEarliestFlag = false;
                        activity.checkInEnabled = false;
                        activity.updateButtonVisibility(activity.checkInFab, 8, "12387", activity.buttonLabelTwo);
                        activity.updateButtonVisibility(activity.iconOne, 8, "12387", activity.buttonLabelOne);
                    }
                    return;
                }
                activity.updateButtonVisibility(activity.iconOne, 8, "12387", activity.buttonLabelOne);

            } catch (Exception localException2) {
                // Any failure in the Exchange path, including the server lookup, is logged here
                // and not rethrown.
                Log.d("Appointmentsresu", "exception : " + localException2.toString());
                ErrorLogger2.logError(localException2, new StringBuilder("line 12150 exp: "), "qrcodeToEvents : ");
            }
        } else if (calendarType.equalsIgnoreCase("google")) {
            try {
                String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
                // The Google calendar id comes from MyPreferenceFile, and an empty default is
                // passed to the API unchanged.
                SharedPreferences sharedPref = activity.getSharedPreferences("MyPreferenceFile", 0);
                String selectedCalendarID = sharedPref.getString("selectedCalendarID", "");
                Event event = activity.calendarService.events().get(selectedCalendarID, eventRealIdInCloud).execute();

                long time = 0;
                if (null != event) {
                    // Timed events carry dateTime and all-day events carry date; if neither is
                    // set, the start stays 0 and the event is treated as already started.
                    if (event.getStart().getDateTime() != null) {
                        time = event.getStart().getDateTime().getValue();
                    } else if (event.getStart().getDate() != null) {
                        time = event.getStart().getDate().getValue();
                    }
                    // Started events go to updateCalendarEvent; future ones are marked cancelled
                    // and written back with notifications on, and then all timers stop.
                    if (Calendar.getInstance().getTimeInMillis() > time) {
                        activity.updateCalendarEvent(eventRealIdInCloud, 0L, false, false, true, removeOtherRoomBookingOrganizer);
                    } else {
                        event.setStatus("cancelled");
                        Log.d("qrcodeToEvents : ", "line 12106: " + activity.calendarService.events().update(selectedCalendarID, eventRealIdInCloud, event).setSendNotifications(true).execute().toString());
                        activity.stopAllTimers(true);

                    }
                    // Unlike the Exchange path, this clean-up always clears both flags and hides
                    // both controls once an event was fetched.
                    localSharedPreferencesEdit.putString("storedCurrMeetingForAcoustic", "").apply();
                    activity.cachedEarliestFlag = false;
                    activity.checkInEnabled = false;
                    activity.updateButtonVisibility(activity.checkInFab, 8, "12440", activity.buttonLabelTwo);
                    activity.updateButtonVisibility(activity.iconOne, 8, "12440", activity.buttonLabelOne);
                }
            } catch (Exception localException1) {
                ErrorLogger2.logError(localException1, new StringBuilder("exception : "), "Appointmentsresu");
            }
        }
    }
}
