/*
 * Listener contract for transitions: start, end and cancel receive the transition, while pause and
 * resume receive nothing.
 */
package unnamed;

/**
 * Hears the phases of a transition: start, end, cancel, pause and resume.
 */
public interface TransitionCallbacks {
    void onTransitionStart(SceneTransition transition);

    void onTransitionEnd(SceneTransition transition);

    void onTransitionCancel(SceneTransition transition);

    void onTransitionPause();

    void onTransitionResume();
}
