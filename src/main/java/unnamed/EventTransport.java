/*
 * Declares two ways to hand an event to a transport, plus provide; how each one is carried out is
 * left to the implementing class.
 */
package unnamed;

/**
 * A transport of events of one kind (SettingsHelper plays it): schedule stores the event for
 * upload and tells the callback the outcome; send does the same without a callback. provide is the
 * factory role of the same class.
 */
public interface EventTransport extends Transport {
    void schedule(SchedulableEvent event, ScheduleCallback callback);

    void send(SchedulableEvent event);

    Object provide();
}
