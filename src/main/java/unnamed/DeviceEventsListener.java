/*
 * Handles one read of the device node. On data it stops the read's time limit and copies License
 * and Settings into config. It then releases the latch, either directly or, when the room screen
 * is the context, through a background task. On cancel it only logs and releases the latch, so the
 * waiting load goes on without the settings.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.fireBase;

import java.util.concurrent.CountDownLatch;

/**
 * First of the two reads the cloud-calendar connection load waits for (latch): the room's device
 * node, whose License and Settings fill the shared configuration (the read's time limit is
 * stopped). Once it has arrived, the latch is counted down as soon as the room screen is ready
 * ({@link BackgroundTask3} kind 7); read from another screen, or on a read error, at once.
 */
public class DeviceEventsListener implements ValueEventListener {
    public final fireBase firebase;
    public final CountDownTimer timer;
    public final MeetingRoomConfigActivity config;
    public final String location;
    public final Context context;
    public final boolean loadCloudCalendar;
    public final CountDownLatch latch;
    /** The room screen when the load runs there, else null. */
    public final MainActivity activity;

    public DeviceEventsListener(fireBase firebase, CountDownTimer timer, MeetingRoomConfigActivity config, String location,
                                Context context, boolean loadCloudCalendar, CountDownLatch latch) {
        this.firebase = firebase;
        this.timer = timer;
        this.config = config;
        this.location = location;
        this.context = context;
        this.loadCloudCalendar = loadCloudCalendar;
        this.latch = latch;
        // Decided once here: any other context releases the latch right in onDataChange.
        this.activity = context instanceof MainActivity ? (MainActivity) context : null;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Log.d("mrsCloudAuth", "device node read, exists: " + snapshot.exists());
        // Stopped first, so the time limit cannot fire after the data has arrived.
        timer.cancel();
        // The licence is loaded before the settings, from the same snapshot.
        fireBase.loadLicenseAndSettings(snapshot, config);
        fireBase.getSettings(snapshot, config);
        if (activity != null) {
            // Releasing the latch is left to the task, which waits for the room screen.
            new BackgroundTask3(this, (byte) 7).start();
        } else {
            latch.countDown();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.d("mrsCloudAuth", "device node read failed: " + error);
        // An error also counts down, so the waiter is not held by a failed read.
        latch.countDown();
    }
}
