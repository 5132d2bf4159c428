/*
 * An abstract launcher whose launch starts the registered contract's activity with the given
 * input.
 */
package unnamed;

/**
 * Starts the activity of a registered result contract with an input (BaseActivity makes one per
 * registration).
 */
public abstract class ActivityResultLauncher {
    public abstract void launch(Object input);
}
