/*
 * Holds a shared ObjectHolder made from (byte) 22 and builds a HorizontalArrangement when the
 * class loads.
 */
package unnamed;

public abstract class ConstantsHolder3 {
    public static final ObjectHolder defaultCode = new ObjectHolder((byte) 22);

    static {
        new HorizontalArrangement();
    }
}
