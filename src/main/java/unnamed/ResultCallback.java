/*
 * Overriding either method is enough, because the other one forwards to it.
 */
package unnamed;

/**
 * Launcher of an activity for a result. Subclasses override launch or dispatch; each forwards to
 * the other.
 */
public abstract class ResultCallback {
    public void launch(Object input) {
        dispatch(input);
    }

    public void dispatch(Object input) {
        launch(input);
    }
}
