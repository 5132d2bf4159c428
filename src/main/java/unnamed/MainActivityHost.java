/*
 * Carries the room screen activity to a timer that needs it.
 */
package unnamed;

import mibeto.MeetingRoomSchedule.MainActivity;

/** Gives a timer of the room screen its MainActivity. */
public class MainActivityHost {
    public final MainActivity activity;

    public MainActivityHost(MainActivity activity) {
        this.activity = activity;
    }
}
