/*
 * Runs commands according to mode. Mode 0 hands each command to the shared background executor
 * from AppExecutors, and every other mode runs it at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final byte mode;

    public ModeExecutor(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            default:
                command.run();
                return;
            case 0:
                AppExecutors.getInstance().executors.background.execute(command);
                return;
        }
    }
}
