package unnamed;

/**
 * Quality-of-service tier of a log request.
 */
public interface QosTier {
}
