/*
 * Each run makes a new empty ArrayList. run never reads tag, so all four cases get the same
 * answer.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Hands the callback an empty event list, on the thread that runs it. tag says which read it
 * ends, as in fireBase's event results: 0 device, 1 device failed, 2 demo, 3 demo failed.
 */
public final class ResultPosterTask implements Runnable {
    public final ListLoadedListener callback;
    public final int tag;

    public ResultPosterTask(ListLoadedListener callback, int tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void run() {
        callback.onListLoaded(new ArrayList());
    }
}
