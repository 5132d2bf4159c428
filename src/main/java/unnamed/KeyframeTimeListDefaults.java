/*
 * Exposes one shared zero-capacity KeyframeTimeList; anything added to it reaches every user.
 */
package unnamed;

public abstract class KeyframeTimeListDefaults {

    /**
     * Single shared instance, created once when this class is initialized.
     */
    public static final KeyframeTimeList DEFAULT = new KeyframeTimeList(0);
}
