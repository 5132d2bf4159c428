package unnamed;

/**
 * The status part of a ScheduleState.
 */
public interface ScheduleStatus {
}
