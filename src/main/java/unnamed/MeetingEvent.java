package unnamed;

/** A meeting of the room's Google event lists, as the sync code creates it; see {@link CalendarClient}. */
public class MeetingEvent extends CalendarClient {
}
