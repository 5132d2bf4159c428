/*
 * Has one abstract method, so a lambda or a method reference can implement it.
 */
package unnamed;

/** A line that layouts may set (such as an inset edge); its value in a scope, or defaultValue when unset. */
public interface Ruler {
    float valueIn(MeasureScope scope, float defaultValue);
}
