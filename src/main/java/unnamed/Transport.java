package unnamed;

/**
 * A transport of events (see EventTransport).
 */
public interface Transport {
}
