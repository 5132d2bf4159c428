/*
 * Subclass that only passes the id on to TimeZone's constructor.
 */
package unnamed;

/**
 * Time zone type taken by some date properties; the same as TimeZone.
 */
public class TimeZoneHolder extends TimeZone {
    public TimeZoneHolder(String id) {
        super(id);
    }
}
