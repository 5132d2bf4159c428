/*
 * Holds a list of task entries, runs them all in order with the same arguments, and later removes
 * those whose info reports no pending work.
 */
package unnamed;

public class TaskGroup {
    public final ObjectList tasks = new ObjectList(new TaskGroupEntry[16]);
    public final Queue queue;

    public TaskGroup() {
        this.queue = new Queue(10);
    }

    // Runs every task and reports whether any of them returned true.
    public boolean runTasks(final LongKeyedArray context2, final Scope scope, final ViewHelper viewHelper, boolean flag) {
        final ObjectList tasks = this.tasks;
        final Object[] array = tasks.items;
        boolean handled = false;
        int i = 0;
        for (int size = tasks.size; i < size; ++i) {
            // run is evaluated before handled, so a task returning true does not cause later tasks
            // to be skipped.
            if (((TaskGroupEntry)array[i]).run(context2, scope, viewHelper, flag) || handled) {
                handled = true;
            }
            else {
                handled = false;
            }
        }
        return handled;
    }

    public void pruneCompleted(final ViewHelper viewHelper) {
        final ObjectList tasks = this.tasks;
        int i = tasks.size - 1;
        // Walking from the end means a removal never shifts entries that have not yet been
        // visited.
        while (-1 < i) {
            if (((TaskGroupEntry)tasks.items[i]).info.pending == 0) {
                tasks.removeAt(i);
            }
            --i;
        }
    }
}
