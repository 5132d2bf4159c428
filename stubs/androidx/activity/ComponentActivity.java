// Stand-in for androidx.activity.ComponentActivity (AndroidX Activity), which no registry serves:
// an Activity with a lifecycle and a back-press dispatcher.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** An activity whose back presses go through getOnBackPressedDispatcher(). */
public class ComponentActivity extends Activity implements LifecycleOwner {
    /** Obfuscated static of the library that the project's code reads (no meaning here). */
    public static int a;
    /**
     * Each override here passes its event straight to the lifecycle, whereas the library's
     * ComponentActivity keeps a LifecycleRegistry fed by a reporting fragment or by activity
     * callbacks.
     */
    private final Lifecycle lifecycle = new Lifecycle(this);
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(super::onBackPressed);

    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() { return dispatcher; }

    @Override
    public void onBackPressed() { dispatcher.onBackPressed(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
