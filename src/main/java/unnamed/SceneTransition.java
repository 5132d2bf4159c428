/*
 * Keeps the callbacks in an ordered list. addListener and removeListener return this so that calls
 * can be chained. Duplicates are allowed, and a remove drops only the first match.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The listener side of a {@link Transition}: the callbacks that hear its phases. Transition
 * extends it, so callbacks receive the transition itself.
 */
public abstract class SceneTransition {
    public final ArrayList<TransitionCallbacks> listeners = new ArrayList<>();

    public SceneTransition addListener(TransitionCallbacks listener) {
        listeners.add(listener);
        return this;
    }

    public SceneTransition removeListener(TransitionCallbacks listener) {
        listeners.remove(listener);
        return this;
    }

    /**
     * Tells every listener that transition was cancelled (ErrorReporter.CANCEL) or ended
     * (ErrorReporter.END). A copy of the list is walked, so listeners may remove themselves.
     */
    public void notifyListeners(SceneTransition transition, ErrorReporter phase) {
        // A listener added during this loop is only told at the next notification.
        for (TransitionCallbacks listener : new ArrayList<>(listeners)) {
            // Every phase other than CANCEL, null included, is reported as an end.
            if (phase == ErrorReporter.CANCEL) {
                listener.onTransitionCancel(transition);
            } else {
                listener.onTransitionEnd(transition);
            }
        }
    }
}
