/*
 * Handler that drains the manager's queue of pending broadcasts. Each pass copies and clears the
 * list while holding the lock on manager.items, then calls onReceive outside that lock, so
 * receivers can queue more broadcasts without blocking on it. The loop repeats until it finds the
 * list empty.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * Runs the local broadcasts that a broadcast manager (SettingsHelper kind 0) queued: on message 1
 * it takes the pending records (ObjectHolder: first the intent, second the matched receivers)
 * under the manager's lock and delivers them on the main thread.
 */
public final class BroadcastHandler extends Handler {
    public final SettingsHelper manager;

    public BroadcastHandler(SettingsHelper manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any message code other than 1 gets the default Handler behaviour.
        if (msg.what != 1) {
            super.handleMessage(msg);
            return;
        }
        while (true) {
            Object[] records;
            synchronized (manager.items) {
                ArrayList pending = (ArrayList) manager.entries;
                if (pending.isEmpty()) {
                    return;
                }
                records = pending.toArray();
                pending.clear();
            }
            for (Object record : records) {
                ObjectHolder broadcast = (ObjectHolder) record;
                for (Object entry : (ArrayList) broadcast.second) {
                    ReceiverEntry receiver = (ReceiverEntry) entry;
                    // The dead flag is checked at delivery time, so a receiver that is marked dead
                    // after the snapshot is skipped.
                    if (!receiver.dead) {
                        receiver.receiver.onReceive((Context) manager.owner, (Intent) broadcast.first);
                    }
                }
            }
        }
    }
}
