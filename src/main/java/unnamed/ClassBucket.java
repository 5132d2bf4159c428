/*
 * Pairs an initially empty, growable list with a Class object supplied at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class ClassBucket {
    public final ArrayList items = new ArrayList();
    public final Class type;

    public ClassBucket(Class cls) {
        this.type = cls;
    }
}
