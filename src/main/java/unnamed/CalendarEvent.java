/*
 * A plain holder with public fields and no logic: a time that is never set reads as 0 and a string
 * that is never set as null.
 */
package unnamed;

/**
 * One event of a day's room calendar as the flight-board event report sends it: organizer,
 * start and end (epoch milliseconds), id in the calendar, reservation source (booking type),
 * subject, description and status.
 */
public class CalendarEvent {
    public String organizerName;
    public String organizerEmail;
    public long startDateAndTimeInMillis;
    public long endDateAndTimeInMillis;
    public String eventID;
    public String reservationSource;
    public String subject;
    public String description;
    public String eventStatus;
}
