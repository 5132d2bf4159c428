/*
 * Reads a group's data anchor out of a flat array of five-int group records.
 */
package unnamed;

/**
 * Position of a slot writer: v is the current parent group (-1 outside any group) and b the group
 * fields, five ints a group with its data anchor last. F gives a group's data index.
 */
public class SlotWriterPosition {
    public int v = -1;
    public int[] b = new int[0];

    /**
     * Group 2 reads groups[2 * 5 + 4], index 14; the caller's array is read, not b.
     */
    public int F(int[] groups, int group) {
        return groups[group * 5 + 4];
    }
}
