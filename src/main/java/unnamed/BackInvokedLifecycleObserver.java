/*
 * Lifecycle observer that, on ON_CREATE, passes the activity's window back-invoked dispatcher to
 * the OnBackPressedDispatcher's d method and ignores every other event.
 */
package unnamed;

import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observer on an activity's lifecycle (kind 0): when the activity is created, its back-press
 * dispatcher is connected to the window's back-invoked dispatcher (API 33 on).
 */
public final class BackInvokedLifecycleObserver implements LifecycleEventObserver {
    public final OnBackPressedDispatcher dispatcher;
    public final ComponentActivity activity;
    public final byte kind;

    public BackInvokedLifecycleObserver(OnBackPressedDispatcher dispatcher, ComponentActivity activity, byte kind) {
        this.dispatcher = dispatcher;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Both checks are needed: getOnBackInvokedDispatcher exists only from API 33, and limiting
        // the hand-off to ON_CREATE makes it happen once per creation rather than on every start
        // or resume.
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.d(activity.getOnBackInvokedDispatcher());
        }
    }
}
