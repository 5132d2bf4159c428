package unnamed;

/**
 * The room-calendar access of the event searches under the name they use; the same static state
 * and methods as {@link CalendarService} (inherited), so both names share one calendar setup.
 */
public abstract class CalendarHelper extends CalendarService {
}
