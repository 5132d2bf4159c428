/*
 * Three constructors choose the role. The key-download and connection-data timers pass a null
 * owner and label to the base with kinds 2 and 3 and keep config, while the dialog timers keep
 * config null. onFinish uses that null config to tell the roles apart: dialog timers fall through
 * to the base finish, and read timers log, set readTimeout and hand config to whichever receiver
 * they hold.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

/**
 * Time limit of a database read, or count-down of the release (kind 0) and check-in (kind 1)
 * dialogs of a {@link RoomActionListener} (see {@link AttendeeInfoTimer}).
 * <p>As a time limit the timer is started before the read and cancelled by the read's listener when
 * data arrives. When it runs out first, the read result is marked readTimeout = "true" and handed
 * to the waiting key loader (ViewHelper) or result listener, as the read itself would.
 */
public class KeyFetchTimer extends AttendeeInfoTimer {
    /** How long a database read may take. */
    public static final long READ_TIMEOUT_MS = 30000L;

    public final MeetingRoomConfigActivity config;
    public final ViewHelper keyLoader;
    public final ResultListener resultListener;

    /** Time limit of the key download; the loader is told on time-out. */
    public KeyFetchTimer(MeetingRoomConfigActivity config, ViewHelper keyLoader) {
        super(null, READ_TIMEOUT_MS, 1000L, null, null, (byte) 2);
        this.config = config;
        this.keyLoader = keyLoader;
        this.resultListener = null;
    }

    /** Time limit of the connection-data read; the listener is told on time-out. */
    public KeyFetchTimer(ResultListener resultListener, MeetingRoomConfigActivity config) {
        super(null, READ_TIMEOUT_MS, 1000L, null, null, (byte) 3);
        this.config = config;
        this.keyLoader = null;
        this.resultListener = resultListener;
    }

    /** Count-down of the release (kind 0) or check-in (kind 1) dialog. */
    public KeyFetchTimer(RoomActionListener owner, long millisInFuture, long countDownInterval, TextView label, byte kind) {
        // Kind 0 passes the activity's main dialog to the base and any other kind passes
        // freeSlotTimer; owner must be non-null, because its activity is read before the base
        // constructor runs.
        super(owner, millisInFuture, countDownInterval, label, kind == 0 ? owner.activity.mainDialog : owner.activity.freeSlotTimer, kind);
        this.config = null;
        this.keyLoader = null;
        this.resultListener = null;
    }

    @Override
    public void onFinish() {
        // config is null only for the dialog count-downs, so it selects the base behavior.
        if (config == null) {
            super.onFinish();
            return;
        }
        Log.d("firebasevaluesadmin", "database read timed out");
        config.readTimeout = "true";
        if (keyLoader != null) {
            // The key loader reads the flag under the name its database listener resets.
            config.purchaseRestored = "true";
            keyLoader.onResult(config);
        } else {
            // In the connection-data role keyLoader is null, so resultListener, set by that
            // constructor, is the one told.
            resultListener.onResult(config);
        }
    }
}
