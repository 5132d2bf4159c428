/*
 * A plain holder of text fields for one reservation. Every value is a String, including times,
 * durations and the auto-released flag, so numbers and flags must be parsed by whoever reads them,
 * and any field is null until set.
 */
package unnamed;

/**
 * One reservation of the room as the usage report stores it: times in epoch milliseconds (as
 * text), organizer, department, source ("tablet" or "other"), a random id, the day key, duration,
 * type ("normal" or "walk-in"), whether it was auto-released and the office hours of that day.
 */
public class ReportingRecord {
    public String eventStartTime;
    public String eventEndTime;
    public String eventOrganizer;
    public String eventDepartment;
    public String eventReservationSource;
    public String eventID;
    /** Day key the record is stored under. */
    public String reservationDay;
    /** The same day in epoch milliseconds, as text. */
    public String eventReservationDay;
    public String eventDuration;
    public String eventType;
    public String autoReleased;
    public String eventOfficeStartHour;
    public String eventOfficeEndHour;
}
