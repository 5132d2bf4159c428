package unnamed;

/**
 * A transport of events of one kind (SettingsHelper plays it): schedule stores the event for
 * upload and tells the callback the outcome; send does the same without a callback. provide is the
 * factory role of the same class.
 */
public interface EventTransport extends Transport {
    void schedule(Callback3 event, Callback4 callback);

    void send(Callback3 event);

    Object provide();
}
