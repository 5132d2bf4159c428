/*
 * Extends LifecycleOwner with one accessor, getSavedStateRegistry, which returns a
 * GyroscopeObserver.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleOwner {

    public GyroscopeObserver getSavedStateRegistry();

}
