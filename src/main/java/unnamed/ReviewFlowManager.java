package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;

/**
 * The in-app review manager: its handler receives the review screen's result. Stand-in for the Play Store's review
 * service, which this device doesn't have: the review it hands out ends at once, showing nothing.
 */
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
                return true;
            }
        };
    }
}
