/*
 * Contract for recording named analytics events with one string value.
 */
package unnamed;

/**
 * An analytics log: logEvent records an event with a value (AnalyticsTracker is one).
 */
public interface Logger {
    void logEvent(String name, String value);
}
