/*
 * Four colour constants; NULL is an ordinary constant, not Java null.
 */
package unnamed;

public enum LightColor {
    NULL,
    RED,
    GREEN,
    BLUE
}
