package unnamed;

/** Source of the listeners that a host cleans up when it ends. */
public class ListenerSource {
}
