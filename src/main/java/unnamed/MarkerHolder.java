/*
 * Provides three shared instances, each with its own ObjectList built on a sixteen-element Slot
 * array.
 */
package unnamed;

public final class MarkerHolder {
    public static final MarkerHolder FIRST = new MarkerHolder();
    public static final MarkerHolder SECOND = new MarkerHolder();
    public static final MarkerHolder THIRD = new MarkerHolder();
    public final ObjectList slots = new ObjectList(new Slot[16]);
}
