/*
 * Base for the entries of a task group: each subclass implements run, and each entry owns one Info
 * whose pending count callers update directly.
 */
package unnamed;

/**
 * A task of a TaskGroup. run() dispatches the event to it and says whether it was handled;
 * info.pending counts what it still waits for, and a task with nothing pending is pruned.
 */
public abstract class TaskGroupEntry {
    public final Info info = new Info();

    public abstract boolean run(LongKeyedArray context, Scope scope, ViewHelper viewHelper, boolean flag);

    /** Bookkeeping of a task. */
    public static class Info {
        public int pending;
    }
}
