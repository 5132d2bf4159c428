package unnamed;

/** Owner of a weakly held payload (see WeakPayload). */
public interface WeakOwner {
}
