/*
 * Opens MainActivity in a new task for any broadcast delivered here, since the intent's action is
 * never checked.
 */
package mibeto.roomdisplay.powerbutton;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mibeto.MeetingRoomSchedule.MainActivity;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        //start activity
        Intent i = new Intent(context, MainActivity.class);
        // A receiver's context is not an activity, so the new-task flag is needed to start one.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
