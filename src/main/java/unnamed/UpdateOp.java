/*
 * Mutable record of a pending list change. toString gives the identity hash, a short op name and
 * the numbers; for example, kind 2, start 3, count 1 prints "…[rm,s:3c:1]".
 */
package unnamed;

/** A pending change of a list's items: kind 1 add, 2 remove, 4 update, 8 move (itemCount is then the destination). */
public class UpdateOp {
    public byte kind;
    public int positionStart;
    public int itemCount;

    @Override
    public String toString() {
        String name = kind == 1 ? "add" : kind == 2 ? "rm" : kind == 4 ? "up" : kind == 8 ? "mv" : "??";
        return Integer.toHexString(System.identityHashCode(this)) + "[" + name + ",s:" + positionStart + "c:" + itemCount + "]";
    }
}
