/*
 * One-method contract: enrich receives an event and returns the event to keep.
 */
package unnamed;

/**
 * A destination that events are uploaded to. enrich adds the backend's own metadata to an event
 * before it is stored.
 */
public interface Backend {
    TransportEvent enrich(TransportEvent event);
}
