// Stand-in for androidx.lifecycle.LifecycleOwner (AndroidX Lifecycle), which no registry serves.
package androidx.lifecycle;

/** Something with an Android lifecycle (an activity). */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
