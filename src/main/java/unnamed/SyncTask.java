/*
 * One Runnable class with two jobs chosen by kind. Each constructor fills only the fields its job
 * reads and nulls the rest, so the kind must match the constructor used. Kind 1 blocks its thread
 * on the latch, and kind 2 waits on a network call. Both therefore hold the thread they run on
 * until they finish.
 */
package unnamed;

import android.util.Log;

import mibeto.MeetingRoomSchedule.fireBase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Background steps of the database helper, run on their own thread.
 * <ul>
 * <li>Kind 1 waits until the cloud-calendar connection reads have arrived (latch) and then hands
 * the connection data read (config) to the result listener.</li>
 * <li>Kind 2 reads the events of several demo calendars in one request to the backend and gives
 * each calendar's callback its list; when the request fails, each callback gets an empty list.</li>
 * </ul>
 */
public class SyncTask implements Runnable {
    public final fireBase firebase;
    public final byte kind;
    public final CountDownLatch latch;
    public final ResultListener resultListener;
    public final MeetingRoomConfigActivity config;
    public final String[] calendarKeys;
    public final String projectNode;
    public final ListTarget[] callbacks;

    public SyncTask(fireBase firebase, CountDownLatch latch, ResultListener resultListener, MeetingRoomConfigActivity config, byte kind) {
        this.firebase = firebase;
        this.kind = kind;
        this.latch = latch;
        this.resultListener = resultListener;
        this.config = config;
        this.calendarKeys = null;
        this.projectNode = null;
        this.callbacks = null;
    }

    public SyncTask(fireBase firebase, String[] calendarKeys, String projectNode, ListTarget[] callbacks, byte kind) {
        this.firebase = firebase;
        this.kind = kind;
        this.latch = null;
        this.resultListener = null;
        this.config = null;
        this.calendarKeys = calendarKeys;
        this.projectNode = projectNode;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // Any kind other than 1 takes the demo-calendar path.
        if (kind == 1) {
            try {
                // Blocks until the latch reaches zero. A latch already at zero returns at once.
                latch.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns without calling the listener, so an
                // interrupted wait reports nothing.
                Thread.currentThread().interrupt();
                return;
            }
            Log.d("mrsCloudAuth", "connection reads done");
            resultListener.onResult(config);
            return;
        }
        try {
            // One request covers all calendar keys, and each calendar's part is then pulled out of
            // the shared response.
            JSONObject response = fireBase.postGetDemoEvents(calendarKeys, projectNode);
            for (int i = 0; i < calendarKeys.length; i++) {
                // callbacks[i] belongs to calendarKeys[i], so both arrays need the same order and
                // at least the same length. Any exception inside the loop goes to the catch, which
                // hands every callback an empty list, including callbacks already served.
                callbacks[i].a(fireBase.extractDemoEventsForCalendar(response, calendarKeys[i]));
            }
        } catch (Exception e) {
            Log.e("mrsCloudAuth", "demo calendar batch failed: " + e);
            for (ListTarget callback : callbacks) {
                // Each callback gets its own new empty list.
                callback.setItems(new ArrayList());
            }
        }
    }
}
