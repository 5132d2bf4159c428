/*
 * Every field is public and mutable and is set directly by the sync code; the class itself only
 * derives a start time and a comparable key from them. startMillis picks one of three start
 * sources, and StartKey, one per instance, compares two events through it.
 */
package unnamed;

import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.model.Event;
import com.syterel.exchange.Mailbox;

import java.util.Date;
import java.util.List;

/**
 * One meeting of the room as the display keeps it in its Google event lists (MainActivity's event
 * cache), filled from a Google Calendar event or from a meeting just created on the backend.
 * Fields the source does not give stay null.
 * <p>MeetingEvent is the name the sync code creates it under; it extends this class, so a cached
 * event can be read under both names. sortKey orders meetings by their start.
 */
public class CalendarClient {
    /** Google event id, and the backend's item id of a created meeting (also in eventItemId). */
    public String eventId;
    public String itemId;
    public String eventItemId;
    public String summary;
    public String subject;
    public String description;
    public String location;
    public String status;
    public String visibility;
    /** "duplicateEventDaySeparator" for the extra entries of a multi-day event, else null. */
    public String eventType;
    /** Start and end as Google date-times. */
    public DateTime startDateTime;
    public DateTime endDateTime;
    /** Start and end of a created meeting. */
    public Date startTime;
    public Date endTime;
    /** The day a separator entry stands for, and the texts shown for its dates. */
    public Date dayStart;
    public String startDateLabel;
    public String endDateLabel;
    public Event.Organizer organizer;
    /** Organizer of a created meeting: its e-mail and mailbox. */
    public String email;
    public Mailbox mailbox;
    /** Google EventAttendee entries, or the Exchange Attendees of a created meeting. */
    public List attendees;
    public List optionalAttendees;
    /**
     * One key per event, made with it; because the key reads its event at each comparison, a
     * sorted collection of keys must be sorted again after any start changes.
     */
    public final StartKey sortKey = new StartKey();

    /**
     * Start in epoch milliseconds: the separator's own day, else the start time, else the Google
     * start; 0 when none is set.
     */
    public long startMillis() {
        // Order matters: a separator entry's dayStart wins even when startTime or startDateTime is
        // also set.
        if (dayStart != null) {
            return dayStart.getTime();
        }
        if (startTime != null) {
            return startTime.getTime();
        }
        // DateTime.getValue gives epoch milliseconds, so all three sources return the same unit.
        return startDateTime != null ? startDateTime.getValue() : 0L;
    }

    /** Compares meetings by start, read when compared, so it follows later changes of the start. */
    public final class StartKey implements Comparable<StartKey> {
        @Override
        public int compareTo(StartKey other) {
            // Long.compare avoids the overflow a subtraction could give; an event with no start
            // (0) sorts before any event with a positive start.
            return Long.compare(startMillis(), other.owner().startMillis());
        }

        CalendarClient owner() {
            return CalendarClient.this;
        }
    }
}
