/*
 * A mutable float whose changes everyone holding the same box sees; toString prints only the
 * number.
 */
package unnamed;

/**
 * A mutable float box.
 */
public final class FloatHolder {
    public float element;

    public FloatHolder(float element) {
        this.element = element;
    }

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
