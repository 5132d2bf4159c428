package unnamed;

/** An observer of events. */
public abstract class aw3 {
    /** Told one event (see zv3.a). */
    public abstract void onEvent(ai1 event);
}
