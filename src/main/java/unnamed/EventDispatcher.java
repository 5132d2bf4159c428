/*
 * Tracks whether any task in two candidate lists is enabled, and holds the task and event of a
 * back gesture in progress. update() must be called after a task's enabled flag changes or a task
 * is added or removed, because hasEnabledTask is recomputed only there. dispatch is a separate
 * helper that gives one visibility to a list of views.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Hands back events to the registered tasks. activeTask is the task an event in progress went to
 * (activeState -1 started, 1 finishing), primaryTasks and secondaryTasks the enabled candidates.
 * update() recomputes whether any task is enabled and tells onEnabledChanged when that changes.
 */
public class EventDispatcher {
    public ScheduledTask activeTask;
    public int activeState;
    public BackEventCompat activeEvent;
    public final ArrayList<ScheduledTask> primaryTasks = new ArrayList<>();
    public final ArrayList<ScheduledTask> secondaryTasks = new ArrayList<>();
    public boolean hasEnabledTask;
    public Runnable onEnabledChanged;

    /**
     * ORs the flags of both lists, so one enabled task in either list makes the result true, and
     * two empty lists give false. onEnabledChanged runs only when the result differs from the
     * stored value, so a second call with nothing changed fires nothing.
     */
    public void update() {
        boolean enabled = false;
        for (ScheduledTask t : primaryTasks) enabled |= t.enabled;
        for (ScheduledTask t : secondaryTasks) enabled |= t.enabled;
        if (enabled != hasEnabledTask) {
            // The field is stored before the callback runs, so a callback that reads
            // hasEnabledTask sees the new value.
            hasEnabledTask = enabled;
            if (onEnabledChanged != null) onEnabledChanged.run();
        }
    }

    /** Gives every view of the list the visibility. */
    public static void dispatch(int visibility, ArrayList views) {
        // Walks from the last index down to the first. Every element must be a View: any other
        // element throws ClassCastException and stops the loop, leaving the higher-index views
        // already changed.
        for (int i = views.size() - 1; i >= 0; i--) ((android.view.View) views.get(i)).setVisibility(visibility);
    }
}
