/*
 * Passes the task, list position, source, extras and both preference objects unchanged to
 * MeetingClickListener; it has no behaviour of its own.
 */
package unnamed;

import android.content.SharedPreferences;

/** Tap on an entry of the next-meetings list; see {@link MeetingClickListener}. */
public class NextMeetingClickListener extends MeetingClickListener {
    public NextMeetingClickListener(ExchangeNextMeetingsTask task, int position, String source, String[] extras,
                                    SharedPreferences preferences, SharedPreferences.Editor editor) {
        super(task, position, source, extras, preferences, editor);
    }
}
