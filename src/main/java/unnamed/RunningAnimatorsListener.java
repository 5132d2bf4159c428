/*
 * One-shot listener. When a transition ends, it removes that transition from the running list kept
 * under its owner's scene root and then detaches itself.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Takes a transition out of its scene root's list of running transitions when it ends.
 */
public final class RunningAnimatorsListener extends TransitionCallbackAdapter {
    public final MultiListener owner;
    public final ArrayMap runningTransitions;

    public RunningAnimatorsListener(MultiListener owner, ArrayMap runningTransitions) {
        this.owner = owner;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public void onTransitionEnd(SceneTransition transition) {
        ArrayList running = (ArrayList) runningTransitions.get(owner.sceneRoot);
        // The scene root may have no list in the map, in which case there is nothing to remove.
        if (running != null) {
            running.remove(transition);
        }
        // Removing itself inside the callback works because SceneTransition.notifyListeners walks
        // a copy of its list.
        transition.removeListener(this);
    }
}
