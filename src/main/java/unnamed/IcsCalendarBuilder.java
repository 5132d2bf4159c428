/*
 * The parser calls startComponent, property and endComponent in document order. open acts as a
 * stack of the components still unclosed, and calendar is created when VCALENDAR opens. build()
 * clears both before parsing, so one builder can read several streams in turn and an earlier
 * failed parse leaves nothing behind. Components or properties that come before VCALENDAR opens
 * have no calendar to join and are dropped.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * Reads an ICS file into a CalendarGroup: the parser from CalendarParserFactory reports the
 * components and properties, and this builder makes the model from them. Top-level components
 * (VEVENT, VTODO, VTIMEZONE, X-...) are kept; components nested in them (VALARM, STANDARD,
 * DAYLIGHT) are read past and not kept, and their properties stay with them.
 */
public class IcsCalendarBuilder implements XmlHandler {
    private final XmlParser parser;
    private final PropertyFactory factory;
    private CalendarGroup calendar;
    private final ArrayList<BaseComponent> open = new ArrayList<>();

    public IcsCalendarBuilder() {
        this.parser = CalendarParserFactory.getInstance().createParser();
        this.factory = PropertyScribeIndex.getInstance();
    }

    /** Parses the stream (UTF-8); throws XmlParseException for text that is no calendar. */
    public CalendarGroup build(InputStream in) throws IOException, XmlParseException {
        calendar = null;
        open.clear();
        parser.parse(in, this);
        // The stream held no VCALENDAR start, so there is nothing to return.
        if (calendar == null) {
            throw new XmlParseException("No VCALENDAR component found");
        }
        return calendar;
    }

    @Override
    public void startComponent(String name) {
        if ("VCALENDAR".equals(name)) {
            calendar = new CalendarGroup();
        } else {
            // Names starting with X- become ExperimentalComponent, and all others become
            // CalendarComponent.
            open.add(name.startsWith("X-") ? new ExperimentalComponent(name) : new CalendarComponent(name));
        }
    }

    @Override
    public void endComponent(String name) {
        // Closing VCALENDAR, or an end with nothing open, changes nothing.
        if ("VCALENDAR".equals(name) || open.isEmpty()) {
            return;
        }
        // The innermost component is popped whatever name the end carries.
        BaseComponent component = open.remove(open.size() - 1);
        // Only a component that leaves the stack empty is top-level and kept; nested ones are
        // dropped with their properties.
        if (open.isEmpty() && calendar != null) {
            calendar.getComponents().add(component);
        }
    }

    @Override
    public void property(String name, ParameterList parameters, String value)
            throws URISyntaxException, ParseException {
        // A property goes to the innermost open component, or to the calendar when none is open.
        PropertyContainer target = open.isEmpty() ? calendar : open.get(open.size() - 1);
        if (target != null) {
            // Errors from the factory propagate out of parse and build.
            target.getProperties().add(factory.createProperty(name, parameters, value));
        }
    }
}
