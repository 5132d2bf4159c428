/*
 * A mutable box for one value. setValue, from Listener, replaces it in place and notifies nobody.
 */
package unnamed;

/** Holds a value under a key of a saved state; observers read it from value. */
public class Holder implements Listener {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }
}
