package unnamed;

/** Store of a {@link ScheduleHolder}'s schedule, one per holder. */
public class ScheduleRepository {
}
