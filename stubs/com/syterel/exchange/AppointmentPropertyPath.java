// Stand-in for com.syterel.exchange.AppointmentPropertyPath of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

import java.util.List;

/** The calendar-item properties ("calendar:" field URIs) besides the item ones it inherits. */
public class AppointmentPropertyPath extends ItemPropertyPath {

    public static final UnindexedPropertyPath START_TIME = new UnindexedPropertyPath("calendar:Start");
    public static final UnindexedPropertyPath END_TIME = new UnindexedPropertyPath("calendar:End");
    public static final UnindexedPropertyPath DURATION = new UnindexedPropertyPath("calendar:Duration");
    public static final UnindexedPropertyPath LOCATION = new UnindexedPropertyPath("calendar:Location");
    public static final UnindexedPropertyPath ORGANIZER = new UnindexedPropertyPath("calendar:Organizer");
    public static final UnindexedPropertyPath REQUIRED_ATTENDEES = new UnindexedPropertyPath("calendar:RequiredAttendees");
    public static final UnindexedPropertyPath OPTIONAL_ATTENDEES = new UnindexedPropertyPath("calendar:OptionalAttendees");

    /** A new list on each call: the item paths, then the calendar ones above. */
    public static List<PropertyPath> getAllPropertyPaths() {
        List<PropertyPath> paths = ItemPropertyPath.getAllPropertyPaths();
        paths.add(START_TIME);
        paths.add(END_TIME);
        paths.add(DURATION);
        paths.add(LOCATION);
        paths.add(ORGANIZER);
        paths.add(REQUIRED_ATTENDEES);
        paths.add(OPTIONAL_ATTENDEES);
        return paths;
    }
}
