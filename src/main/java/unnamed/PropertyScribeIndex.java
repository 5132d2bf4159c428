/*
 * Maps property names to property objects for parsing. createProperty(name) picks a class by the
 * upper-cased name and falls back to a TextProperty; the three-argument form then copies the
 * parameters in and sets the value. One shared instance serves as the factory, and TextProperty
 * passes that instance to its superclass.
 */
package unnamed;

import java.net.URISyntaxException;
import java.text.ParseException;

/**
 * Creates calendar properties by name: the names with a class of their own (DTSTART, RRULE,
 * EXDATE, ATTENDEE ...) get it, any other name a text property. Parsed properties take their
 * parameters before their value, so a TZID is known when a date is read, and TEXT values
 * (TextValued properties) are unescaped.
 */
public class PropertyScribeIndex implements PropertyFactory {
    private static final long serialVersionUID = 1L;
    private static final PropertyScribeIndex INSTANCE = new PropertyScribeIndex();

    protected PropertyScribeIndex() {
    }

    public static PropertyScribeIndex getInstance() {
        return INSTANCE;
    }

    @Override
    public PropertyBase createProperty(String name) {
        // Upper-casing makes the match case-insensitive, so rrule and RRULE give the same class;
        // an unknown name such as x-foo becomes a text property named X-FOO.
        switch (name.toUpperCase()) {
            case "DTSTART": return new StartDateProperty();
            case "DTEND": return new DateTimeEnd();
            case "DUE": return new DueDateProperty();
            case "CREATED": return new CreatedProperty();
            case "RECURRENCE-ID": return new RecurrenceId();
            case "DURATION": return new DurationProperty();
            case "RRULE": return new RecurrenceRuleProperty();
            case "EXRULE": return new ExceptionRule();
            case "EXDATE": return new ExdateProperty();
            case "ATTENDEE": return new IndexedProperty();
            case "CATEGORIES": return new CategoriesProperty();
            case "RESOURCES": return new ResourcesProperty();
            case "CONTACT": return new ContactProperty();
            case "URL": return new UrlProperty();
            case "TRANSP": return new Transparency();
            default: return new TextProperty(name.toUpperCase());
        }
    }

    @Override
    public PropertyBase createProperty(String name, ParameterList parameterList, String value)
            throws URISyntaxException, ParseException {
        // If setValue fails, its exception propagates and no property is returned.
        PropertyBase property = createProperty(name);
        for (PropertyParameter p : parameterList) {
            property.getParameters().add(p);
        }
        // Only text-valued properties, such as the fallback TextProperty, have their escapes
        // removed; all other values are passed on as written.
        property.setValue(property instanceof TextValued ? StringConverter.unescape(value) : value);
        return property;
    }

    /** Property of any other name, holding its text value as given. */
    public static final class TextProperty extends CalendarProperty implements TextValued {
        private static final long serialVersionUID = 1L;
        private String value;

        public TextProperty(String name) {
            super(name, INSTANCE);
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Accepts any value, because no rule is checked for properties of unknown names.
         */
        @Override
        public void validate() {
        }
    }
}
