/*
 * Exposes only the Context that a running task was started from.
 */
package unnamed;

import android.content.Context;

/** A background task that shows its failure as a toast in the context it was started from. */
public interface TaskHolder {
    Context getContext();
}
