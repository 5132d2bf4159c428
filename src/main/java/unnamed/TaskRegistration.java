/*
 * Pairs an event dispatcher with the list of scheduled tasks registered under it; the list starts
 * empty and can be changed.
 */
package unnamed;

import java.util.ArrayList;

/** A task group registered with a dispatcher. */
public class TaskRegistration {
    public final ArrayList<ScheduledTask> tasks = new ArrayList<>();
    public final EventDispatcher dispatcher;

    public TaskRegistration(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
