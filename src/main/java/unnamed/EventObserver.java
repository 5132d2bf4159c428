package unnamed;

/** An observer of events. */
public abstract class EventObserver {
    /** Told one event (see ObserverEventDelivery.a). */
    public abstract void onEvent(ObserverEvent event);
}
