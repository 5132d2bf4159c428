/*
 * Three separate conditions; a job's flags set may hold several of them at once.
 */
package unnamed;

/** Conditions a scheduled upload job may wait for. */
public enum SchedulerFlag {
    NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING
}
