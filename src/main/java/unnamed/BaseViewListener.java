/*
 * One class covers several roles, chosen by kind and optionally a view; only the clock methods
 * carry behaviour, and all three return getTime.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * A small object whose role the kind picks: kind 16 is the wall clock and kind 11 the uptime clock
 * (milliseconds since boot); getTime, now and e read them. Other kinds are identity objects, such
 * as a lock (6) or a map key (14), or, made with a view, a listener bound to that view.
 */
public class BaseViewListener implements Clock {
    public final byte kind;
    public final View view;

    public BaseViewListener(byte kind) {
        this(null, kind);
    }

    public BaseViewListener(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public long getTime() {
        // Only kind 11 reads elapsedRealtime, which keeps counting in deep sleep; every other
        // kind, not just 16, returns the wall clock.
        return kind == 11 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }

    public long now() {
        return getTime();
    }

    public long e() {
        return getTime();
    }
}
