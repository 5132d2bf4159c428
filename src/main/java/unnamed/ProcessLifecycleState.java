/*
 * Plain shared state, with no logic of its own.
 */
package unnamed;

/**
 * The lifecycle of the whole app process: counts of started and resumed activities, and the
 * dispatcher the process events go to. A {@link TaskRunner} of kind 13 sends the delayed pause
 * and stop once the counts fall to zero; pauseSent and stopSent record what was sent.
 */
public final class ProcessLifecycleState {
    public LifecycleDispatcher dispatcher;
    public int startedCount;
    public int resumedCount;
    /**
     * Both start true, so before any activity resumes or starts, the pause and the stop count as
     * already sent.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
