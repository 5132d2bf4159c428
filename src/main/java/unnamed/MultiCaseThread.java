/*
 * Wraps one BackgroundTask3 in a Thread. The step is built on the constructing thread and runs on
 * the new thread once start is called.
 */
package unnamed;

/**
 * Background step of the room screen's pop-ups (kind 2: add the invitees typed in the attendee
 * pop-up to the running meeting): the {@link BackgroundTask3} step of the same kind, on this thread.
 */
public class MultiCaseThread extends Thread {
    public final BackgroundTask3 step;

    public MultiCaseThread(Object owner, byte kind) {
        step = new BackgroundTask3(owner, kind);
    }

    @Override
    public void run() {
        // Calling run directly instead of start executes the step on the caller's thread.
        step.run();
    }
}
