/*
 * doInBackground runs the Exchange query off the UI thread and returns one of three things: the
 * response, the exception, or null when the room is not on Exchange or there is no service.
 * onPostExecute branches on that type. The service is a static field of MainActivity and the
 * settings come from the activity instance, so both must be ready before execute. kind only shows
 * up in the log line.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.syterel.exchange.AppointmentPropertyPath;
import com.syterel.exchange.CalendarView;
import com.syterel.exchange.FindItemResponse;
import com.syterel.exchange.Mailbox;
import com.syterel.exchange.StandardFolder;
import com.syterel.exchange.StandardFolderId;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * Reads the room's Exchange meetings of today again, so the room screen and its booking choices
 * are up to date: before a booking dialog opens (kind 0) and on the room screen's refresh timer
 * (kind 1). The meetings go to the current-meeting list and the screen is redrawn; a failure is
 * reported on the screen. Rooms of other calendars only get the redraw.
 */
public class RoomBookingTask extends AsyncTask<Object, Void, Object> {
    public final MainActivity activity;
    public final byte kind;

    public RoomBookingTask(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object doInBackground(Object... params) {
        // Returning null tells onPostExecute to skip loading and only redraw.
        if (!"exchange".equalsIgnoreCase(activity.calendarProvider) || MainActivity.exchangeService == null) {
            return null;
        }
        try {
            // The window runs from midnight today to the next midnight, in the device's time zone.
            // For example, run at 14:37, it covers 00:00 today to 00:00 tomorrow.
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            Date start = day.getTime();
            day.add(Calendar.DATE, 1);
            CalendarView view = new CalendarView(start, day.getTime());
            // In delegate mode with a mailbox address set, the calendar of that mailbox is read.
            // Otherwise the service's own calendar folder is read.
            FindItemResponse response = "true".equalsIgnoreCase(activity.delegateMode) && !activity.mailboxAddress.isEmpty()
                    ? MainActivity.exchangeService.findItem(new StandardFolderId(StandardFolder.CALENDAR, new Mailbox(activity.mailboxAddress)),
                    AppointmentPropertyPath.getAllPropertyPaths(), view)
                    : MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, AppointmentPropertyPath.getAllPropertyPaths(), view);
            return response;
        } catch (Exception e) {
            Log.d("Executor : ", "room booking refresh " + kind + ": " + e);
            // The exception is returned rather than thrown, so onPostExecute can report it.
            return e;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        if (result instanceof Exception) {
            // On failure the screen is not redrawn; the kind-5 step is the only reaction.
            activity.runOnUiThread(new DispatchRunnable(this, result, (byte) 5));
            return;
        }
        if (result != null) {
            // The appointments replace the current list before the redraw, so postUiUpdate shows
            // the fresh meetings.
            activity.currentMeetings = activity.loadAppointments((FindItemResponse) result, MainActivity.exchangeService);
        }
        activity.postUiUpdate();
    }
}
