package unnamed;

/**
 * The saved-state registry of a SavedStateOwner (the components that save and restore their state
 * with the owner).
 */
public class GyroscopeObserver {
}
