// Stand-in for com.syterel.exchange.Appointment of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A calendar item (meeting or appointment). To book one, set the subject, times, location and attendees
 * and pass it to Service.createItem; to change one, pass an Appointment holding only the new values to
 * Service.updateItem.
 */
public class Appointment extends Item {

    Date startTime;
    Date endTime;
    String location;
    Mailbox organizer;
    final List<Attendee> requiredAttendees = new ArrayList<Attendee>();
    final List<Attendee> optionalAttendees = new ArrayList<Attendee>();

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /** The account that sent the meeting; set by the server, not by the client. */
    public Mailbox getOrganizer() {
        return organizer;
    }

    /** The live list: add attendees to it before creating or updating. */
    public List<Attendee> getRequiredAttendees() {
        return requiredAttendees;
    }

    /** The live list: add attendees to it before creating or updating. */
    public List<Attendee> getOptionalAttendees() {
        return optionalAttendees;
    }

    @Override
    void fields(Map<PropertyPath, String> out) {
        super.fields(out);
        if (startTime != null) out.put(AppointmentPropertyPath.START_TIME, "<t:Start>" + Service.formatDate(startTime) + "</t:Start>");
        if (endTime != null) out.put(AppointmentPropertyPath.END_TIME, "<t:End>" + Service.formatDate(endTime) + "</t:End>");
        if (location != null) out.put(AppointmentPropertyPath.LOCATION, "<t:Location>" + Service.escape(location) + "</t:Location>");
        if (!requiredAttendees.isEmpty()) out.put(AppointmentPropertyPath.REQUIRED_ATTENDEES, attendeesXml("RequiredAttendees", requiredAttendees));
        if (!optionalAttendees.isEmpty()) out.put(AppointmentPropertyPath.OPTIONAL_ATTENDEES, attendeesXml("OptionalAttendees", optionalAttendees));
    }

    private static String attendeesXml(String element, List<Attendee> attendees) {
        StringBuilder xml = new StringBuilder("<t:").append(element).append('>');
        for (Attendee attendee : attendees) xml.append(attendee.toXml());
        return xml.append("</t:").append(element).append('>').toString();
    }

    @Override
    String toXml() {
        Map<PropertyPath, String> fields = new LinkedHashMap<PropertyPath, String>();
        fields(fields);
        StringBuilder xml = new StringBuilder("<t:CalendarItem>");
        for (String field : fields.values()) xml.append(field);
        return xml.append("</t:CalendarItem>").toString();
    }
}
