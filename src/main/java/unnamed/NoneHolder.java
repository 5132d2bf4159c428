/*
 * Single shared sentinel whose toString prints NONE.
 */
package unnamed;

/**
 * Marker for "no value": compared by identity.
 */
public final class NoneHolder {
    public static final NoneHolder INSTANCE = new NoneHolder();

    @Override
    public String toString() {
        return "NONE";
    }
}
