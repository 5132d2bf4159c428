package unnamed;

/** FocusDirection under the name the key handler uses. */
public final class br0 extends FocusDirection {
    public br0(int value) {
        super(value);
    }
}
