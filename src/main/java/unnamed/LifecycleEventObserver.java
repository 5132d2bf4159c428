/*
 * Narrows the listener callback to owners through a default bridge method.
 */
package unnamed;

/**
 * A lifecycle listener that takes the owner as a LifecycleOwner.
 */
public interface LifecycleEventObserver extends LifecycleEventListener {
    void onStateChanged(LifecycleOwner source, LifecycleEvent event);

    @Override
    default void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        // A source that is not a LifecycleOwner fails this cast.
        onStateChanged((LifecycleOwner) source, event);
    }
}
