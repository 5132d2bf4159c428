/*
 * Queues commands and hands them to the wrapped executor one at a time. Both methods lock on this
 * executor, so the queue and active stay consistent across threads.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs the tasks given to it one after another on another executor; a() starts the next one. */
public class SerialExecutor implements Executor {
    public final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        // Each command is wrapped in a TaskRunnable that is given this executor. a() is called
        // here only when no task is active.
        tasks.add(new TaskRunnable(this, command, (byte) 1));
        if (active == null) a();
    }

    public synchronized void a() {
        active = tasks.poll();
        if (active != null) executor.execute(active);
    }
}
