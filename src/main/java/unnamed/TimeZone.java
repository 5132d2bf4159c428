/*
 * Wraps a java.util.TimeZone that is looked up once in the constructor, so an unknown id reads
 * back from getID as GMT, not as the id that was given.
 */
package unnamed;

/**
 * Time zone of date properties, named by its TZID and backed by the platform zone of that id
 * (GMT when the platform does not know the id).
 */
public class TimeZone {
    public final java.util.TimeZone zone;

    public TimeZone(String id) {
        this.zone = java.util.TimeZone.getTimeZone(id);
    }

    public final String getID() {
        return zone.getID();
    }
}
