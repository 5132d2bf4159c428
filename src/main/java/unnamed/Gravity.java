/*
 * Abstract holder of the single constant DEFAULT, whose value is 0.
 */
package unnamed;

/** Default gravity of a laid-out element: 0, no gravity given. */
public abstract class Gravity {
    public static final int DEFAULT = 0;
}
