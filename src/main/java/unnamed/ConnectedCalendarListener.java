/*
 * Firebase value listener that stores one device setting and then releases a waiting thread
 * through a CountDownLatch. A non-empty snapshot value is written as connectedCalendarType to
 * MyPreferenceFile, and a missing or empty value writes nothing. Both the data path and the cancel
 * path count down, so a waiter is released whether the read succeeds or fails.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import mibeto.MeetingRoomSchedule.fireBase;

import java.util.concurrent.CountDownLatch;

/**
 * Second of the two reads the cloud-calendar connection load waits for (latch): the device's
 * Settings/Connected_Calendar_Type, stored as the preference connectedCalendarType (a record without
 * one leaves the type saved on the device; none saved reads as "Demo"). The latch is counted down also
 * when the read fails.
 */
public final class ConnectedCalendarListener implements ValueEventListener {
    public final fireBase firebase;
    public final CountDownLatch latch;
    public final String email;
    public final String location;
    public final Context context;

    public ConnectedCalendarListener(fireBase firebase, CountDownLatch latch, String email, String location, Context context) {
        this.firebase = firebase;
        this.latch = latch;
        this.email = email;
        this.location = location;
        this.context = context;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Object type = snapshot.getValue();
        // toString accepts any stored type, so a number kept there is saved as its text.
        String calendarType = type == null || type.toString().isEmpty() ? "" : type.toString();
        Log.d("mrsCloudAuth", "connected calendar of " + location + ": " + calendarType);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // readers woken by the latch already see the new type.
        if (!calendarType.isEmpty()) context.getSharedPreferences("MyPreferenceFile", 0).edit().putString("connectedCalendarType", calendarType).apply();
        latch.countDown();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.d("mrsCloudAuth", "connected calendar read failed: " + error);
        latch.countDown();
    }
}
