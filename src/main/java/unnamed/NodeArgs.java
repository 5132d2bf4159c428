/*
 * Holds both arrays by reference without copying them. c and d read the same slots as getInt and
 * get. An index outside an array throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

/**
 * Arguments of one recorded slot-table operation: its ints and its objects.
 */
public final class NodeArgs {
    public final int[] ints;
    public final Object[] objects;

    public NodeArgs(int[] ints, Object[] objects) {
        this.ints = ints;
        this.objects = objects;
    }

    public int getInt(int index) {
        return ints[index];
    }

    public int c(int index) {
        return ints[index];
    }

    public Object get(int index) {
        return objects[index];
    }

    public Object d(int index) {
        return objects[index];
    }
}
