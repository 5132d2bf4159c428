package unnamed;

/**
 * Priority of an event; its values are those of wh2. Also serves as the quality-of-service tier of
 * a log request.
 */
public interface EventPriority extends QosTier {
    EventPriority DEFAULT = wh2.DEFAULT;
}
