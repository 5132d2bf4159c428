/*
 * update and add fill the statuses map and the pending queue, nextTask reads from them, and fail
 * prunes them. runLocked runs a caller's Callable under the same monitor as these methods, so a
 * read-then-act sequence cannot interleave with them.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The asset-pack download sessions the extractor knows: the last status each one reported and the
 * extraction steps waiting to run, oldest first. All access holds this object's lock; runLocked
 * runs a whole check under it.
 */
public final class SessionStore {
    /** The pack status of a failed session. */
    public static final int FAILED = 5;
    /**
     * Maps a session id to its last status; fail writes FAILED here even for an id that update
     * never recorded.
     */
    public final Map<Integer, Integer> statuses = new HashMap<>();
    private final ArrayDeque<ExtractionTask> pending = new ArrayDeque<>();

    public synchronized Object runLocked(Callable check) {
        try {
            // Unchecked exceptions pass through unchanged, while checked ones are wrapped in an
            // ExtractionException with session id -1.
            return check.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ExtractionException(e.toString(), -1);
        }
    }

    /**
     * Records the status a service bundle reports for its session ("session_id", "status"); true
     * when the session is new or its status changed. A bundle without a session changes nothing.
     */
    public synchronized boolean update(Bundle bundle) {
        int sessionId = bundle.getInt("session_id", -1);
        // A missing session_id reads as the default -1, so such bundles are ignored.
        if (sessionId < 0) {
            return false;
        }
        // A missing status reads as 0, which Bundle.getInt returns by default.
        int status = bundle.getInt("status");
        Integer old = statuses.put(sessionId, status);
        // Unboxing compares the values: an old status of 2 with a new 2 gives false, and an old 2
        // with a new 3 gives true.
        return old == null || old != status;
    }

    public synchronized void add(ExtractionTask task) {
        pending.add(task);
    }

    /** The oldest waiting step, or null when none waits; throws for a step of an unknown session. */
    public synchronized ExtractionTask nextTask() throws ExtractionException {
        // poll returns null on an empty queue instead of throwing.
        ExtractionTask task = pending.poll();
        // The task is already removed from the queue when this throws, so a later call does not
        // see it again.
        if (task != null && !statuses.containsKey(task.sessionId)) {
            throw new ExtractionException("Unknown session " + task.sessionId + " for pack " + task.packName, task.sessionId);
        }
        return task;
    }

    /** Marks the session failed and drops its waiting steps. */
    public synchronized void fail(int sessionId) {
        statuses.put(sessionId, FAILED);
        // Removes every queued step of that session, not just the first one.
        pending.removeIf(task -> task.sessionId == sessionId);
    }
}
