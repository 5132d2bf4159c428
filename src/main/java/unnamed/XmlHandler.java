/*
 * Each component's events are bracketed by startComponent and endComponent with its name. property
 * may throw URISyntaxException or ParseException when a value cannot be converted.
 */
package unnamed;

import java.net.URISyntaxException;
import java.text.ParseException;

/**
 * Receives the events of an {@link XmlParser}: the start and end of each calendar component and
 * each property read inside it.
 */
public interface XmlHandler {
    void startComponent(String name);

    void endComponent(String name);

    void property(String name, ParameterList parameters, String value) throws URISyntaxException, ParseException;
}
