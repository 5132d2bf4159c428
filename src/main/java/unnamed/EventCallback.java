/*
 * Implementers get an empty onSchedule, so both success and error are dropped unless they override
 * it.
 */
package unnamed;

/**
 * A schedule callback that ignores the outcome unless an implementer overrides it.
 */
public interface EventCallback extends ScheduleCallback {
    @Override
    default void onSchedule(Exception error) {
    }
}
