/*
 * Runs one of two jobs off the UI thread, chosen by kind in both the constructor and run: a
 * ten-second menu timeout or an immediate booking. The constructor finds the MainActivity through
 * whatever owner is passed, and stores it with the preferences and the organizer. run then reads
 * the activity's current subject, room list, slot and provider, so those must be set before start.
 */
package unnamed;

import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * Background work of the room screen's menu and booking buttons.
 * <ul>
 * <li>Kind 0 (owner: the MainActivity, value: its preferences) waits {@link #MENU_VISIBLE_MS} and
 * then hides the menu bar on the UI thread ({@link ActionRunnable2} code 22).</li>
 * <li>Kinds 1 to 3 book the room now with the organizer text given as value: the chosen slot
 * (the activity's next free time to its end date) with the entered attendees, on the connected
 * calendar. The owner is the booking dialog's listener: a MenuActionListener (1), a
 * BookRoomRunnable (2) or a HelpHolder of the booking dialog (3).</li>
 * </ul>
 */
public class DelayedActionThread extends Thread {
    /** How long the menu bar stays visible after it was shown. */
    public static final long MENU_VISIBLE_MS = 10000L;

    public final byte kind;
    /** The MainActivity the work is for, and its app preferences. */
    public final Object activity;
    public final Object preferences;
    public final String organizer;

    /**
     * Owner and value must match kind: a wrong type fails here with ClassCastException, before the
     * thread starts.
     */
    public DelayedActionThread(Object owner, Object value, byte kind) {
        this.kind = kind;
        MainActivity main;
        if (kind == 0) {
            main = (MainActivity) owner;
            this.preferences = value;
            this.organizer = "";
        } else {
            if (owner instanceof MenuActionListener) {
                main = ((MenuActionListener) owner).activity;
            } else if (owner instanceof BookRoomRunnable) {
                main = ((BookRoomRunnable) owner).owner.activity;
            } else {
                // Any owner besides the first two is taken as a HelpHolder wrapping a
                // BookRoomDialogTask.
                main = ((BookRoomDialogTask) ((HelpHolder) owner).owner).activity;
            }
            // Mode 0 is private access to the app's shared preferences file.
            this.preferences = main.getSharedPreferences(MainActivity.appPrefsName, 0);
            this.organizer = (String) value;
        }
        this.activity = main;
    }

    @Override
    public void run() {
        MainActivity main = (MainActivity) activity;
        if (kind == 0) {
            try {
                Thread.sleep(MENU_VISIBLE_MS);
            } catch (InterruptedException e) {
                // A new tap restarts the wait with a new thread; this one stops.
                return;
            }
            // The menu bar is a view, so hiding it is posted to the UI thread.
            main.runOnUiThread(new ActionRunnable2(this, (byte) 22));
            return;
        }
        Log.d("defaultAtten: ", "booking now, organizer: " + organizer);
        // The subject typed in the booking dialog (it starts with the booking subject of the settings).
        String subject = main.subjectField != null ? main.subjectField.getText().toString().trim() : "";
        if (subject.isEmpty()) {
            subject = main.meetBookFromTabSubText;
        }
        // The literal comes first, so a null provider falls through to the plain calendar overload
        // without an exception.
        if ("exchange".equalsIgnoreCase(main.calendarProvider)) {
            main.createMeeting(subject, organizer, main.roomList, main.nextFreeTime, main.endDate, MainActivity.exchangeService);
        } else {
            main.createMeeting(subject, organizer, main.roomList, main.nextFreeTime, main.endDate);
        }
    }
}
