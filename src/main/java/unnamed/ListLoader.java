/*
 * Runs one backend event read off the UI thread: the mode picks the demo or device request and its
 * parser, and the parser passes results on to the callback. Any exception in the request or the
 * parsing is logged and turned into an empty-result post on the UI thread.
 */
package unnamed;

import android.util.Log;

import mibeto.MeetingRoomSchedule.fireBase;

/**
 * Reads a calendar's events from the backend on its own thread and hands them to the callback on
 * the UI thread: mode 0 the events of the demo calendar key, mode 1 those of the device key. The
 * parse steps report their own failures; a failed request reports an empty list (tag 3 for demo,
 * 1 for device).
 */
public final class ListLoader implements Runnable {
    public final fireBase firebase;
    public final String key;
    public final String projectNode;
    public final ActionDispatcher callback;
    public final int mode;

    public ListLoader(fireBase firebase, String key, String projectNode, ActionDispatcher callback, int mode) {
        this.firebase = firebase;
        this.key = key;
        this.projectNode = projectNode;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            // Mode 0 wraps the key in a one-element array because the demo request takes several
            // keys; every other mode uses the device request.
            if (mode == 0) {
                firebase.parseDemoEvents(fireBase.postGetDemoEvents(new String[]{key}, projectNode), callback);
            } else {
                firebase.parseDeviceEvents(fireBase.postGetDeviceEvents(key, projectNode), callback);
            }
        } catch (Exception e) {
            Log.e("mrsCloudAuth", "reading events of " + key + " failed: " + e);
            // The result tag, 3 or 1, tells the callback which kind of read failed; it goes
            // through runOnUiThread because this method runs on a worker thread.
            firebase.runOnUiThread(new ResultPosterTask(callback, mode == 0 ? 3 : 1));
        }
    }
}
