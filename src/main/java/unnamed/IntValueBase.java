/*
 * Plain int cell implementing both the read and write interfaces; it has no synchronization or
 * change notification, so setIntValue simply overwrites the field.
 */
package unnamed;

/** A mutable int state. */
public class IntValueBase implements IntValueHolder {
    private int value;

    public IntValueBase(int value) {
        this.value = value;
    }

    @Override
    public int getIntValue() {
        return value;
    }

    @Override
    public void setIntValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "IntState(value=" + value + ')';
    }
}
