package unnamed;

/**
 * The transport runtime as a transport reads it: the scheduler events go to, and the clocks that
 * stamp them.
 */
public final class Source4 {
    public final EventScheduler scheduler;
    public final Clock wallClock;
    public final Clock uptimeClock;

    public Source4(EventScheduler scheduler, Clock wallClock, Clock uptimeClock) {
        this.scheduler = scheduler;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }
}
