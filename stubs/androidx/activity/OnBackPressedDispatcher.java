// Stand-in for androidx.activity.OnBackPressedDispatcher (AndroidX Activity), which no registry serves.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends a back press to the most recently added enabled callback; with none, runs the fallback
 * (the activity's default back behaviour). Callbacks added with an owner go when it is destroyed.
 */
public final class OnBackPressedDispatcher {
    private final Runnable fallback;
    private final List<OnBackPressedCallback> callbacks = new ArrayList<>();

    public OnBackPressedDispatcher(Runnable fallback) { this.fallback = fallback; }

    public void addCallback(OnBackPressedCallback callback) {
        callbacks.add(callback);
        callback.dispatcher = this;
    }

    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        // The callback is added at once, whatever the state, whereas the library adds it only on
        // ON_START and takes it out again on ON_STOP.
        addCallback(callback);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) remove(callback);
        });
    }

    /** addCallback(owner, callback) under the library's obfuscated name and argument order. */
    public void a(OnBackPressedCallback callback, LifecycleOwner owner) { addCallback(owner, callback); }

    void remove(OnBackPressedCallback callback) {
        callbacks.remove(callback);
        if (callback.dispatcher == this) callback.dispatcher = null;
    }

    public boolean hasEnabledCallbacks() {
        for (OnBackPressedCallback c : callbacks) if (c.isEnabled()) return true;
        return false;
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback c = callbacks.get(i);
            if (c.isEnabled()) {
                c.handleOnBackPressed();
                return;
            }
        }
        if (fallback != null) fallback.run();
    }
}
