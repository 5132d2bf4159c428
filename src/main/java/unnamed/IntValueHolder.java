/*
 * Adds writing to IntValue; IntValueBase is the shown implementation, backed by one field.
 */
package unnamed;

/** An int state that can be read and written. */
public interface IntValueHolder extends IntValue {
    void setIntValue(int value);
}
