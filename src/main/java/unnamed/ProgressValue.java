/*
 * Mutable parent data, with defaults 0 and false.
 */
package unnamed;

/** Parent data of a progress child: its fraction and whether it is shown. */
public final class ProgressValue {
    public float progress;
    public boolean enabled;
}
