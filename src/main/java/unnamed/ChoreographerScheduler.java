/*
 * Holds the state of a per-thread animation frame loop. The lists, flags and delay map are shared
 * with frameRunner and scaleHelper, which receive this scheduler; choreographerHelper gets only a
 * kind byte. No methods run here.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Frame loop of the spring animations of one thread. Each frame (TaskRunner kind 4, through
 * frameRunner) steps the animations in entries; an ended one is set to null and the list is
 * compacted after the walk (hasRemovals). lastTimes holds start delays. durationScale is the
 * system animator duration scale; scaleHelper holds its change listener (target), registered while
 * animations run (API 33 on). choreographerHelper's target is the thread's Choreographer. callback
 * is the dispatcher that runs the frames (this scheduler) and scheduler the loop it serves.
 */
public final class ChoreographerScheduler {
    public final ArrayList entries = new ArrayList();
    public final AnimationMap lastTimes = new AnimationMap();
    public boolean hasRemovals;
    public float durationScale = 1.0f;
    /**
     * callback and scheduler are both this same instance, so the dispatcher and the loop it serves
     * are one object.
     */
    public final ChoreographerScheduler callback = this;
    public final Object scheduler = this;
    public final ViewHelper scaleHelper = new ViewHelper(this);
    public final ViewHelper choreographerHelper = new ViewHelper((byte) 23);
    public final TaskRunner frameRunner = new TaskRunner(this, (byte) 4);
}
