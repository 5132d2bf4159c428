/*
 * Holds DEFAULT_MODE, fixed at 0 in a static initializer that also builds and discards an
 * ObjectSet(0).
 */
package unnamed;

public abstract class Defaults {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        new ObjectSet(0);
    }

}
