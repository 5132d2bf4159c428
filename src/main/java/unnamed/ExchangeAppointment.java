/*
 * Holds one meeting as plain fields, so the display can list, sort and copy it without keeping the
 * library object. The copying constructor fills the fields from an Appointment. The no-argument
 * constructor leaves every field null except the empty attendee lists and the "Normal"
 * sensitivity, for entries the list code fills itself. sortKey reads its owner's startTime each
 * time it compares, so changing startTime affects later sorts without rebuilding the key.
 */
package unnamed;

import com.syterel.exchange.Appointment;
import com.syterel.exchange.ItemId;
import com.syterel.exchange.Mailbox;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One Exchange meeting of the room as the display lists it (MainActivity's current and next
 * meetings): the values of a library {@link Appointment} copied into fields, plus what the list
 * adds (separator copies of multi-day meetings and their date texts).
 * <p>DisplayAppointment is the name the booking code creates it under; it extends this class, so make
 * list entries as DisplayAppointment and they can be read under both names. sortKey orders meetings by
 * their start time.
 */
public class ExchangeAppointment {
    public ItemId itemId;
    /** Id of a meeting created by the backend, as text. */
    public String eventItemId;
    /** The subject; summary is the text shown, subject the one used for the status line. */
    public String subject;
    public String summary;
    public String body;
    public String location;
    public Date startTime;
    public Date endTime;
    public Mailbox organizer;
    /** E-mail of the organizer of a meeting created on the display. */
    public String email;
    /** Attendee lists (com.syterel.exchange.Attendee). */
    public List requiredAttendees = new ArrayList();
    public List optionalAttendees = new ArrayList();
    /** The room's response ("Accept", ...); null when unknown. */
    public String responseType;
    /** EWS sensitivity: Normal unless the source says Private, Personal or Confidential. */
    public String sensitivity = "Normal";
    /** "duplicateEventDaySeparator" on the extra copies of a multi-day meeting, else null. */
    public String specialTag;
    /** For a separator copy: the day of the meeting it repeats. */
    public Date originalDate;
    /** Start and end dates as "dd-MMM-yyyy" texts, for the day headers of separator copies. */
    public String startDateText;
    public String endDateText;
    /**
     * One key per meeting, bound to this instance; it holds no state of its own.
     */
    public final StartKey sortKey = new StartKey();

    public ExchangeAppointment() {
    }

    /** Copies the values the display uses from a library appointment. */
    public ExchangeAppointment(Appointment appointment) {
        itemId = appointment.getItemId();
        // Null when the appointment has no item id.
        eventItemId = itemId != null ? itemId.getId() : null;
        // Both fields start from the same subject and differ only if code later changes one of
        // them.
        subject = summary = appointment.getSubject();
        // body is null when the appointment has no text body.
        body = appointment.getTextBody() != null ? appointment.getTextBody().getText() : null;
        location = appointment.getLocation();
        startTime = appointment.getStartTime();
        endTime = appointment.getEndTime();
        organizer = appointment.getOrganizer();
        // With no organizer, email stays null as well.
        email = organizer != null ? organizer.getEmailAddress() : null;
        if (appointment.getRequiredAttendees() != null) {
            // Copied into a new list, so adding to or removing from it leaves the appointment's
            // list alone. A null source keeps the empty default, so these lists are never null
            // after this constructor.
            requiredAttendees = new ArrayList(appointment.getRequiredAttendees());
        }
        if (appointment.getOptionalAttendees() != null) {
            optionalAttendees = new ArrayList(appointment.getOptionalAttendees());
        }
    }

    /** Compares meetings by start time, read when compared; a meeting without start comes first. */
    public final class StartKey implements Comparable<StartKey> {
        @Override
        public int compareTo(StartKey other) {
            // Reads the owner's current startTime at comparison time, not the value it had when
            // the key was made.
            Date a = startTime;
            Date b = other.owner().startTime;
            if (a == null || b == null) {
                // Meetings without a start sort first: both null gives 0, only this one null gives
                // -1, only the other null gives 1.
                return a == null ? (b == null ? 0 : -1) : 1;
            }
            // Otherwise the result follows Date order; a 09:00 start compared with a 10:00 start
            // gives a negative result.
            return a.compareTo(b);
        }

        ExchangeAppointment owner() {
            // Reaches the other key's enclosing meeting, whose startTime cannot be read by name
            // from this key.
            return ExchangeAppointment.this;
        }
    }
}
