/*
 * Holds one process-wide parser factory chosen at class load: it instantiates the class named by
 * the KEY_FACTORY_CLASS system property, and any exception along the way falls back to
 * DefaultCalendarParserFactory.
 */
package unnamed;

public abstract class CalendarParserFactory {
    public static final String KEY_FACTORY_CLASS = "net.fortuna.ical4j.parser";
    private static CalendarParserFactory instance;

    static {
        try {
            instance = (CalendarParserFactory) Class.forName(
                    SystemProperties.getProperty(KEY_FACTORY_CLASS)).newInstance();
        }
        catch (Exception e) {
            instance = new DefaultCalendarParserFactory();
        }
    }

    public static CalendarParserFactory getInstance() {
        return (instance);
    }

    public abstract XmlParser createParser();
}
