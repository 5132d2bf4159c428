/*
 * A variable in a constraint solver that tracks the rows it appears in, its priority, its pivot
 * index, and its resolved value. The row list grows on demand and skips duplicates. Resolving or
 * invalidating the variable tells each listed row, then empties the list. reset returns the
 * variable to an unused state so it can be reused.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public ConstraintMode kind;
    public boolean inUse;
    public float value;
    /**
     * -1 means no priority has been set; reset restores it.
     */
    public int priority = -1;
    public int pivotIndex = -1;
    public int mark = 0;
    public boolean resolved = false;
    public final float[] weights = new float[9];
    public final float[] scratch = new float[9];
    /**
     * Starts with room for 16 rows; only the first rowCount entries are valid.
     */
    public SolverRow[] rows = new SolverRow[16];
    public int rowCount = 0;
    public int dependentCount = 0;

    public SolverVariable(ConstraintMode kind) {
        this.kind = kind;
    }

    public final void addRow(SolverRow row) {
        final int n = rowCount;
        SolverRow[] arr = rows;

        // A linear scan prevents adding the same row twice.
        for(int i = 0; i < n; i++) {
            if(arr[i] == row) {
                return;
            }
        }

        if(n >= arr.length) {
            // Doubles the capacity when full: 16, then 32, then 64.
            arr = Arrays.copyOf(arr, arr.length * 2);
            rows = arr;
        }

        arr[rowCount] = row;
        rowCount++;
    }

    public final void removeRow(SolverRow row) {
        final int n = rowCount;
        for(int i = 0; i < n; i++) {
            if(rows[i] == row) {
                // Shifting the later entries down keeps the order of the remaining rows; only the
                // first match is removed.
                for(int j = i; j < n - 1; j++) {
                    rows[j] = rows[j + 1];
                }
                rowCount--;
                break;
            }
        }
    }

    public final void reset() {
        kind = ConstraintMode.UNKNOWN;
        mark = 0;
        priority = -1;
        pivotIndex = -1;
        value = 0.0f;
        resolved = false;
        for (int i = 0; i < rowCount; i++) {
            // Clears references to the rows before the count is reset.
            rows[i] = null;
        }
        rowCount = 0;
        dependentCount = 0;
        inUse = false;
        Arrays.fill(scratch, 0.0f);
    }

    @Override
    public final int compareTo(Object other) {
        // Orders by ascending priority.
        return this.priority - ((SolverVariable)other).priority;
    }

    public final void invalidateRow(SolverSystem system, SolverRow row) {
        final int n = rowCount;
        for(int i = 0; i < n; i++) {
            // Every row is told to drop the given row without a flag, and then the variable's own
            // row list is emptied.
            rows[i].removeFrom(system, row, false);
        }
        rowCount = 0;
    }

    /**
     * The value is stored and the variable is marked resolved before the rows are told, so each
     * row can read the final value.
     */
    public final void resolve(SolverSystem system, float value) {
        this.value = value;
        resolved = true;
        int n = rowCount;
        pivotIndex = -1;

        for(int i = 0; i < n; i++) {
            rows[i].resolveWith(system, this, false);
        }

        rowCount = 0;
    }

    @Override
    public final String toString() {
        // Prints only the priority.
        return "" + this.priority;
    }
}
