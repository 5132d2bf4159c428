/*
 * Gives a shared capacity-0 map, and from create a new map of 7 slots.
 */
package unnamed;

public abstract class ClassIntMaps {
    public static final ClassIntMap DEFAULT = new ClassIntMap(0);

    public static final ClassIntMap create() {
        return new ClassIntMap();
    }
}
