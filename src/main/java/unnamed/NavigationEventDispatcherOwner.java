package unnamed;

/**
 * Owner of a {@link NavigationEventDispatcher}.
 */
public interface NavigationEventDispatcherOwner {

    /**
     * Returns the dispatcher of this owner's navigation events.
     *
     * @return The owner's {@code NavigationEventDispatcher}
     */
    NavigationEventDispatcher getNavigationEventDispatcher();
}
