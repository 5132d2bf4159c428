/*
 * Has one abstract method, so a lambda can receive the result.
 */
package unnamed;

/**
 * Told whether an event was scheduled: error is null on success, else why it was not.
 */
public interface ScheduleCallback {
    void onSchedule(Exception error);
}
