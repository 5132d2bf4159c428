package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The in-app review manager: its handler receives the review screen's result.
 */
public final class ReviewFlowManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
