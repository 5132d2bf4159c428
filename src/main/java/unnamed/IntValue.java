/*
 * Read-only view of an int state; IntValueHolder adds the setter.
 */
package unnamed;

/** An int state that can be read. */
public interface IntValue {
    int getIntValue();
}
