package unnamed;

/**
 * Dispatches an owner's navigation events (such as back gestures) to its handlers.
 */
public class NavigationEventDispatcher {
}
