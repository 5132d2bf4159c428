/*
 * Adds only a fixed serialization version and passes the component name on to BaseComponent.
 */
package unnamed;

/**
 * A component read from a calendar file, such as a VEVENT with its DTSTART, RRULE, ATTENDEE ...
 * properties.
 */
public class CalendarComponent extends BaseComponent {
    private static final long serialVersionUID = 1L;

    public CalendarComponent(String name) {
        super(name);
    }
}
