/*
 * Bundles the event scheduler with two separate clocks, a wall clock and an uptime clock, in final
 * fields, so a transport gets all three in one object.
 */
package unnamed;

/**
 * The transport runtime as a transport reads it: the scheduler events go to, and the clocks that
 * stamp them.
 */
public final class TransportRuntimeConfig {
    public final EventScheduler scheduler;
    public final Clock wallClock;
    public final Clock uptimeClock;

    public TransportRuntimeConfig(EventScheduler scheduler, Clock wallClock, Clock uptimeClock) {
        this.scheduler = scheduler;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }
}
