/*
 * Gives empty bodies for all five TransitionCallbacks methods, so a listener overrides only the
 * phases it needs; it is abstract and therefore only subclassed.
 */
package unnamed;

/**
 * {@link TransitionCallbacks} that ignores every phase; subclasses override the phases they need.
 */
public abstract class TransitionCallbackAdapter implements TransitionCallbacks {
    @Override
    public void onTransitionStart(SceneTransition transition) {
    }

    @Override
    public void onTransitionEnd(SceneTransition transition) {
    }

    @Override
    public void onTransitionCancel(SceneTransition transition) {
    }

    @Override
    public void onTransitionPause() {
    }

    @Override
    public void onTransitionResume() {
    }
}
