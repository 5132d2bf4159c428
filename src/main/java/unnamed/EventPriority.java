/*
 * Names the event priority type and its default, Priority.DEFAULT, so Priority's values are
 * EventPriority values.
 */
package unnamed;

/**
 * Priority of an event; its values are those of Priority. Also serves as the quality-of-service tier of
 * a log request.
 */
public interface EventPriority extends QosTier {
    EventPriority DEFAULT = Priority.DEFAULT;
}
