// Stand-in for androidx.lifecycle.LifecycleEventObserver (AndroidX Lifecycle), which no registry serves.
package androidx.lifecycle;

/** Told each lifecycle event of the owner it observes. */
public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
