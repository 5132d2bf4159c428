/*
 * Properties are held through PropertyContainer and components in one list. The no-argument
 * getComponents returns that live list, so adding to it changes the calendar.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A whole calendar (VCALENDAR): its own properties (VERSION, PRODID ...) and its top-level
 * components in file order.
 */
public class CalendarGroup extends PropertyContainer {
    private final List<BaseComponent> components = new ArrayList<>();

    public final List<BaseComponent> getComponents() {
        return components;
    }

    /** The components with this name (such as "VEVENT"), in file order. */
    public final List<BaseComponent> getComponents(String name) {
        // A new list is built on each call. The match ignores case, so "vevent" finds VEVENT, and
        // a null name throws NullPointerException.
        List<BaseComponent> list = new ArrayList<>();
        for (BaseComponent c : components) {
            if (name.equalsIgnoreCase(c.getName())) {
                list.add(c);
            }
        }
        return list;
    }
}
