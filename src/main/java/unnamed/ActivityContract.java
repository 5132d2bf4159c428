/*
 * Pairs an input-to-Intent builder with a result parser, the two halves needed to start an
 * activity and decode its outcome.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * How to start an activity for a result: the intent for an input, and the output read from the
 * result.
 */
public abstract class ActivityContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
