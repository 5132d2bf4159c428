/*
 * Makes a new PropertyParameter for a name. The name is uppercased first. Builders added through
 * registerExtendedFactory are checked next, then the three built-in names, and any other name
 * falls back to TextParameter. getInstance hands out one shared map, so registrations made on it
 * are seen by every caller that uses it.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Creates property parameters by name: TZID, RSVP and FMTTYPE get their own classes, names
 * registered through registerExtendedFactory use their builder, and any other name gives a plain
 * parameter that keeps its text.
 */
public class FactoryMap implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Created when the class loads and never replaced.
     */
    private static final FactoryMap INSTANCE = new FactoryMap();
    /**
     * Keys are always uppercase, because both registration and lookup uppercase the name.
     */
    private final HashMap<String, FactoryBuilder> extended = new HashMap<>();

    public static FactoryMap getInstance() {
        return INSTANCE;
    }

    protected void registerExtendedFactory(String name, FactoryBuilder builder) {
        // Registering a name again replaces its earlier builder, and "tzid" and "TZID" go to the
        // same key.
        extended.put(name.toUpperCase(), builder);
    }

    /** The value arrives as written in the file, possibly quoted. */
    public PropertyParameter createParameter(String name, String value) {
        String upper = name.toUpperCase();
        // Builders are checked before the built-ins, so a builder registered for TZID, RSVP or
        // FMTTYPE takes over that name.
        FactoryBuilder builder = extended.get(upper);
        if (builder != null) {
            return builder.createParameter(value);
        }
        switch (upper) {
            case "TZID":
                // TZID and FMTTYPE receive the value with any quotes kept, while RSVP and the
                // fallback receive it unquoted.
                return new TimeZoneId(value);
            case "RSVP":
                return new RsvpParameter(StringConverter.unquote(value));
            case "FMTTYPE":
                return new FormatTypeException(value);
            default:
                // The uppercased name is stored, so "x-foo" becomes a parameter named "X-FOO" that
                // points back to this map.
                return new TextParameter(upper, StringConverter.unquote(value), this);
        }
    }

    /** Parameter of any name holding its unquoted text. */
    public static final class TextParameter extends PropertyParameter {
        private static final long serialVersionUID = 1L;
        private final String value;

        /**
         * Name and factory go to PropertyParameter, and only the text is kept here.
         */
        public TextParameter(String name, String value, FactoryMap factory) {
            super(name, factory);
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
