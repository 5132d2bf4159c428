// Stand-in for the Play Store's in-app review service (Play Core's review manager), which no registry serves:
// the review it hands out ends at once, showing nothing.
package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;

/** The in-app review manager: its handler receives the review screen's result. */
public final class ReviewFlowManager {
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The review that rating the app starts (MainActivity.billingHelper2). */
    public ReviewInfo requestReviewInfo() {
        return new ReviewInfo() {
            @Override
            public PendingIntent getPendingIntent() {
                return null;
            }

            @Override
            public boolean isNoOp() {
                // The review is always a no-op, so no rating screen ever appears.
                return true;
            }
        };
    }
}
