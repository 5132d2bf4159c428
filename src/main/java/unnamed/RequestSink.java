/*
 * Each add stores the name, the thread id and elapsedRealtime. finish closes the log to further
 * markers and prints the total span, then each marker's delta from the one before.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Timeline of one request: named markers with the thread and time they were added; finish logs
 * them with the time each took, under the given header.
 */
public final class RequestSink {
    private final List<Object[]> markers = new ArrayList<>();
    private boolean finished;

    public synchronized void add(String name, long threadId) {
        if (finished) {
            throw new IllegalStateException("Marker added to finished log");
        }
        markers.add(new Object[]{name, threadId, SystemClock.elapsedRealtime()});
    }

    public synchronized void finish(String header) {
        finished = true;
        if (markers.isEmpty()) {
            return;
        }
        long first = (Long) markers.get(0)[2];
        long prev = first;
        // For example, markers at 100, 130 and 175 ms print "(75 ms) header", then lines with
        // (+0), (+30) and (+45). An empty log prints nothing.
        Log.d("Volley", "(" + ((Long) markers.get(markers.size() - 1)[2] - first) + " ms) " + header);
        for (Object[] m : markers) {
            long time = (Long) m[2];
            Log.d("Volley", "(+" + (time - prev) + ") [" + m[1] + "] " + m[0]);
            prev = time;
        }
    }
}
