/*
 * Shows a dialog of one meeting's attendee responses when a list entry is tapped, or an upgrade
 * toast when the feature is off. All data comes from lists held by the task and read at position.
 * The dialog's back, more and add-invitees buttons, its dismiss listener and a closing count-down
 * share one timer holder. Any failure while building the dialog is passed to the UI thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

/**
 * Tap on an entry of the room screen's next-meetings list: opens the attendee information of that
 * meeting (position in the task's lists) with its response counts, the more button that lists the
 * names, the add-invitees button and a closing count-down. task (also f) is the list's task,
 * source the connected calendar ("server" has no attendee information), extras the entries' texts.
 */
public class MeetingClickListener implements View.OnClickListener {
    public final ExchangeNextMeetingsTask task;
    public final ExchangeNextMeetingsTask f;
    public final int position;
    public final int index;
    public final String source;
    public final String[] extras;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public MeetingClickListener(ExchangeNextMeetingsTask task, int position, String source, String[] extras,
                                SharedPreferences preferences, SharedPreferences.Editor editor) {
        // Both names in each pair are set to the same value and never change.
        this.task = this.f = task;
        this.position = this.index = position;
        this.source = source;
        this.extras = extras;
        this.preferences = preferences;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = task.activity;
        // Allowed when attendee info is on, or when both the fetch flag and the demo flag are set.
        // Otherwise only the toast shows.
        if (!(activity.attendeeInfoEnabled || (activity.attendeeFetchFlag && activity.attendeeInfoDemo))) {
            // The toast is skipped when the activity is finishing, and the method returns either
            // way.
            if (activity.isNotFinishing()) {
                Toast.makeText(activity, activity.upgradeLabel, Toast.LENGTH_LONG).show();
            }
            return;
        }
        try {
            showAttendees(activity);
        } catch (Exception e) {
            // Any exception, such as a non-numeric timer preference or an index out of range, is
            // handed to a DispatchRunnable on the UI thread instead of propagating out of the
            // click.
            activity.runOnUiThread(new DispatchRunnable(this, e, (byte) 0));
        }
    }

    private void showAttendees(MainActivity activity) {
        View content = LayoutInflater.from(activity.hostActivity)
                .inflate(MainActivity.useSmallLayout ? R.layout.attendee_info_small : R.layout.attendee_info, null);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.params.view = content;
        TextView noInfo = content.findViewById(R.id.tv_noAttendeeInfo);
        TextView hostCounter = content.findViewById(R.id.tv_hostCounter);
        TextView host = content.findViewById(R.id.tv_host);
        TextView attendeeCounter = content.findViewById(R.id.tv_attendeesCounter);
        TextView attendees = content.findViewById(R.id.tv_attendees);
        ImageView invites = content.findViewById(R.id.iv_addInvitees);
        Button back = content.findViewById(R.id.back);
        Button more = content.findViewById(R.id.more);
        back.setText(activity.backLabel);
        more.setText(activity.moreLabel);
        int i = position;
        // The count is compared by its string form, so only a value that prints as "0" counts as
        // having no attendees.
        String attendeeCount = String.valueOf(task.attendeeCounts.get(i));
        if (!"0".equals(attendeeCount)) {
            attendeeCounter.setText(attendeeCount);
            // attendeeMessages may be shorter than the counts; a missing entry shows as empty
            // text.
            attendees.setText(i < task.attendeeMessages.size() ? String.valueOf(task.attendeeMessages.get(i)) : "");
            attendeeCounter.setVisibility(View.VISIBLE);
            attendees.setVisibility(View.VISIBLE);
        } else {
            noInfo.setVisibility(View.VISIBLE);
            noInfo.setText(activity.organizerOnlyMessage);
        }
        // A "server" source, ignoring case, replaces the no-info text set above and hides the
        // add-invitees button.
        if ("server".equalsIgnoreCase(source)) {
            noInfo.setVisibility(View.VISIBLE);
            noInfo.setText(activity.serverLostMessage);
            invites.setVisibility(View.GONE);
        }
        // Each row returns its names text, or empty text when its count is 0. These four strings
        // feed the more and add-invitees buttons.
        String accepted = row(content, R.id.tv_acceptedCounter, R.id.tv_accepted, activity.acceptedLabel, task.acceptedCounts, task.acceptedNames, i);
        String declined = row(content, R.id.tv_declinedCounter, R.id.tv_declined, activity.declinedLabel, task.declinedCounts, task.declinedNames, i);
        String tentative = row(content, R.id.tv_tentativeCounter, R.id.tv_tentative, activity.tentativeLabel, task.tentativeCounts, task.tentativeNames, i);
        String noResponse = row(content, R.id.tv_noResponseCounter, R.id.tv_noResponse, activity.noResponseLabel, task.noResponseCounts, task.noResponseNames, i);
        AlertDialog dialog = builder.create();
        // The dialog is shown only while the activity is not finishing, but its listeners and
        // timer are still set up.
        if (activity.isNotFinishing()) {
            dialog.show();
        }
        // A one-element array lets the listeners built now reach the timer, which is created last.
        CountDownTimer[] timers = new CountDownTimer[1];
        more.setOnClickListener(new ScheduleClickListener(this, invites, more, back, hostCounter, host,
                content.findViewById(R.id.tv_accepted), accepted, content.findViewById(R.id.tv_declined), declined,
                content.findViewById(R.id.tv_tentative), tentative, content.findViewById(R.id.tv_noResponse), noResponse, (byte) 0));
        back.setOnClickListener(new DismissClickListener(dialog, timers, (byte) 0));
        invites.setOnClickListener(new DialogButtonListener(this, dialog, timers, accepted, declined, tentative, noResponse, (byte) 0));
        dialog.setOnDismissListener(new DismissHandler(this, timers, (byte) 3));
        // The total time and tick interval are read as strings, defaulting to 15000 and 1000, then
        // parsed; the started timer is stored in the holder.
        timers[0] = new AttendeeInfoTimer(this, Integer.parseInt(preferences.getString("countDownTimerFifteenSecs", "15000")),
                Integer.parseInt(preferences.getString("countDownTimerInterval", "1000")), content.findViewById(R.id.timer), dialog, (byte) 1).start();
    }

    /** Fills one response row when its count is not 0; returns the row's names without brackets. */
    private static String row(View content, int counterId, int labelId, String label, java.util.List counts, java.util.List names, int i) {
        String count = String.valueOf(counts.get(i));
        // A zero count leaves the row hidden and gives empty names.
        if ("0".equals(count)) {
            return "";
        }
        TextView counter = content.findViewById(counterId);
        TextView text = content.findViewById(labelId);
        counter.setText(count);
        text.setText(label);
        counter.setVisibility(View.VISIBLE);
        text.setVisibility(View.VISIBLE);
        // The names come from the object's string form with every square bracket removed, e.g.
        // "[a, b]" becomes "a, b".
        return String.valueOf(names.get(i)).replace("[", "").replace("]", "");
    }
}
