/*
 * Runs its work between two notifications: start calls each listener's activate and end calls its
 * process. Both loops run over a copy of the list, so a listener may add or remove listeners while
 * it is being notified.
 */
package unnamed;

import java.util.ArrayList;

/** A unit of work that tells its listeners when it starts and when it ends. */
public class Step {
    public final ArrayList<StepListener> listeners = new ArrayList<>();
    public final Runnable work;

    public Step(Runnable work) {
        this.work = work;
    }

    public Step addListener(StepListener listener) {
        listeners.add(listener);
        return this;
    }

    public void removeListener(StepListener listener) {
        listeners.remove(listener);
    }

    /** Starts, does the work and ends. */
    public void run() {
        start();
        // A null work gives a step that only notifies; if work throws, end is never reached.
        if (work != null) work.run();
        end();
    }

    public void start() {
        for (StepListener l : new ArrayList<>(listeners)) l.activate(this);
    }

    public void end() {
        for (StepListener l : new ArrayList<>(listeners)) l.process(this);
    }
}
