package mibeto.MeetingRoomSchedule;

import unnamed.BaseActivity;

/**
 * The about screen, as far as the code uses it: ActionRunnable2 case 1 reopens the main screen while it is
 * still in front ({@link #active}) and finishes it.
 */
public class AboutActivity extends BaseActivity {
    /** True while the screen is in front. */
    public boolean active;
}
