/*
 * toString ignores p and prints only the id, so id 3 prints as v3.
 */
package unnamed;

/** A goal variable's view: its strength in each of the nine priority levels (p). */
public class GoalVariable {
    public final float[] p = new float[9];
    public int id;

    @Override
    public String toString() {
        return "v" + id;
    }
}
