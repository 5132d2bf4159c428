/*
 * Stores one row's coefficients as a singly linked list laid over parallel arrays. For each slot,
 * variables holds the variable's priority, which also indexes system.indexedVariables; values
 * holds the coefficient; next holds the following slot or -1. head starts the chain, size counts
 * live entries, and tail with full decides which slot a new entry takes. New entries are linked
 * after the last smaller priority met on the walk, so an ascending chain stays ascending. Every
 * link or unlink also updates the variable's dependentCount and row membership.
 */
package unnamed;

import java.util.Arrays;

public final class SparseVariableWeights {
    public int size = 0;
    /**
     * Doubled each time the arrays grow, and the three arrays always share this length.
     */
    public int capacity = 8;
    /**
     * remove marks a freed slot with -1, and inserts scan for that marker once the arrays are used
     * up.
     */
    public int[] variables = new int[this.capacity];
    public int[] next = new int[this.capacity];
    public float[] values = new float[this.capacity];
    public int head = -1;
    /**
     * While full is false the next new entry takes slot tail + 1; once full, tail points at a slot
     * that may have been freed.
     */
    public int tail = -1;
    /**
     * Set when slots have been handed out up to the end of the arrays; from then on, free slots
     * are found through tail or a scan.
     */
    public boolean full = false;
    public final SolverRow owner;
    public final MailEventNode system;

    public SparseVariableWeights(SolverRow owner, MailEventNode system) {
        this.system = system;
        this.owner = owner;
    }

    /**
     * Adds value to the variable's coefficient, creating the entry if needed. An entry whose sum
     * lands within 0.001 of zero is unlinked, and removeFromDefinition decides whether the
     * variable also drops this row.
     */
    public final void add(SolverVariable variable, float value, boolean removeFromDefinition) {
        int i;
        // Increments within 0.001 of zero are ignored, so they never create an entry.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        // An empty chain always restarts at slot 0.
        if (this.head == -1) {
            this.head = 0;
            this.values[this.head] = value;
            this.variables[this.head] = variable.priority;
            this.next[this.head] = -1;
            variable.dependentCount++;
            variable.addRow(this.owner);
            this.size++;
            if (!this.full) {
                this.tail++;
                if (this.tail >= this.variables.length) {
                    this.full = true;
                    this.tail = this.variables.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int j = 0;
        int max = this.head;
        int previous = -1;
        while (true) {
            i = j;
            // Reached at the chain's end, or after size steps, without finding the variable, so a
            // new entry is needed.
            if (max == -1 || i >= this.size) {
                int current = this.tail + 1;
                // Once the arrays were filled, reuse the last freed slot if there is one
                if (this.full) {
                    // When full, the tail slot is reused if it was freed (-1); otherwise current
                    // is forced past the end to start the scan below.
                    if (this.variables[this.tail] != -1) {
                        current = this.variables.length;
                    } else {
                        current = this.tail;
                    }
                }
                // Looks for any freed slot while live entries are fewer than the array length.
                if (current >= this.variables.length && this.size < this.variables.length) {
                    max = 0;
                    while (true) {
                        if (max >= this.variables.length) {
                            break;
                        }
                        if (this.variables[max] == -1) {
                            current = max;
                            break;
                        }
                        max++;
                    }
                }
                max = current;
                // Grows when no slot is free. For example, with all 8 slots used, capacity becomes
                // 16, the entry goes in slot 8, and tail moves from 7 to 8.
                if (max >= this.variables.length) {
                    max = this.variables.length;
                    this.capacity *= 2;
                    this.full = false;
                    this.tail = max - 1;
                    this.values = Arrays.copyOf(this.values, this.capacity);
                    this.variables = Arrays.copyOf(this.variables, this.capacity);
                    this.next = Arrays.copyOf(this.next, this.capacity);
                }
                this.variables[max] = variable.priority;
                this.values[max] = value;
                // Links after the last smaller-priority entry, or at the head when there is none.
                if (previous != -1) {
                    this.next[max] = this.next[previous];
                    this.next[previous] = max;
                } else {
                    this.next[max] = this.head;
                    this.head = max;
                }
                variable.dependentCount++;
                variable.addRow(this.owner);
                this.size++;
                if (!this.full) {
                    this.tail++;
                }
                if (this.tail >= this.variables.length) {
                    this.full = true;
                    this.tail = this.variables.length - 1;
                    return;
                }
                return;
            } else if (this.variables[max] == variable.priority) {
                // Example: 0.5 plus -0.4995 gives 0.0005, which snaps to 0, so the entry is
                // unlinked.
                float f = this.values[max] + value;
                if (f > -0.001f && f < 0.001f) {
                    f = 0.0f;
                }
                this.values[max] = f;
                if (f == 0.0f) {
                    if (max == this.head) {
                        this.head = this.next[max];
                    } else {
                        this.next[previous] = this.next[max];
                    }
                    if (removeFromDefinition) {
                        variable.removeRow(this.owner);
                    }
                    // When full, tail remembers the freed slot so the next insert can take it.
                    if (this.full) {
                        this.tail = max;
                    }
                    variable.dependentCount--;
                    this.size--;
                    return;
                }
                return;
            } else {
                if (this.variables[max] < variable.priority) {
                    previous = max;
                }
                max = this.next[max];
                j = i + 1;
            }
        }
    }

    /**
     * Detaches the owner row from every live variable and then resets the chain; array contents
     * are left as they are and get overwritten by later inserts.
     */
    public final void clear() {
        int idx = this.head;
        int counter = 0;
        while (idx != -1 && counter < this.size) {
            // Priorities stored in variables index the system's variable table, and null table
            // entries are skipped.
            SolverVariable variable = ((SolverVariable[]) this.system.indexedVariables)[this.variables[idx]];
            if (variable != null) {
                variable.removeRow(this.owner);
            }
            idx = this.next[idx];
            counter++;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Linear walk over the chain; returns 0 when the variable has no entry.
     */
    public final float get(SolverVariable v) {
        int idx = this.head;
        int counter = 0;
        while (idx != -1 && counter < this.size) {
            if (this.variables[idx] == v.priority) {
                return this.values[idx];
            }
            idx = this.next[idx];
            counter++;
        }
        return 0.0f;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * i counts positions along the chain, not array slots, and the method returns null when i is
     * not below size.
     */
    public final SolverVariable variableAt(int i) {
        int idx = this.head;
        int counter = 0;
        while (idx != -1 && counter < this.size) {
            if (counter == i) {
                return ((SolverVariable[]) this.system.indexedVariables)[this.variables[idx]];
            }
            idx = this.next[idx];
            counter++;
        }
        return null;
    }

    /**
     * index counts chain positions like variableAt does, and the method returns 0 when out of
     * range.
     */
    public final float valueAt(int index) {
        int idx = this.head;
        int counter = 0;
        while (idx != -1 && counter < this.size) {
            if (counter == index) {
                return this.values[idx];
            }
            idx = this.next[idx];
            counter++;
        }
        return 0.0f;
    }

    /**
     * Sets the coefficient outright instead of adding to it. Only an exact 0 removes the entry,
     * unlike the 0.001 threshold in add.
     */
    public final void put(SolverVariable variable, float value) {
        if (value == 0.0f) {
            remove(variable, true);
            return;
        }
        int i;
        if (this.head == -1) {
            this.head = 0;
            this.values[this.head] = value;
            this.variables[this.head] = variable.priority;
            this.next[this.head] = -1;
            variable.dependentCount++;
            variable.addRow(this.owner);
            this.size++;
            if (!this.full) {
                this.tail++;
                if (this.tail >= this.variables.length) {
                    this.full = true;
                    this.tail = this.variables.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int idx = this.head;
        int counter = 0;
        int previous = -1;
        while (idx != -1 && counter < this.size) {
            // An existing entry only has its value replaced, so counts and links stay unchanged.
            if (this.variables[idx] == variable.priority) {
                this.values[idx] = value;
                return;
            }
            if (this.variables[idx] < variable.priority) {
                previous = idx;
            }
            idx = this.next[idx];
            counter++;
        }
        idx = this.tail + 1;
        // Once the arrays were filled, reuse the last freed slot if there is one
        if (this.full) {
            if (this.variables[this.tail] != -1) {
                idx = this.variables.length;
            } else {
                idx = this.tail;
            }
        }
        if (idx >= this.variables.length && this.size < this.variables.length) {
            for (i = 0; i < this.variables.length; i++) {
                if (this.variables[i] == -1) {
                    idx = i;
                    break;
                }
            }
        }
        if (idx >= this.variables.length) {
            idx = this.variables.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = idx - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variables = Arrays.copyOf(this.variables, this.capacity);
            this.next = Arrays.copyOf(this.next, this.capacity);
        }
        this.variables[idx] = variable.priority;
        this.values[idx] = value;
        if (previous != -1) {
            this.next[idx] = this.next[previous];
            this.next[previous] = idx;
        } else {
            this.next[idx] = this.head;
            this.head = idx;
        }
        variable.dependentCount++;
        variable.addRow(this.owner);
        this.size++;
        if (!this.full) {
            this.tail++;
        }
        // Reaching a size equal to the array length marks the arrays full even if tail has not
        // reached the end yet.
        if (this.size >= this.variables.length) {
            this.full = true;
        }
        if (this.tail >= this.variables.length) {
            this.full = true;
            this.tail = this.variables.length - 1;
        }
    }

    /**
     * Unlinks the variable's entry and returns its coefficient, or 0 when absent. The slot is
     * marked -1 for reuse, but its value is still readable for the return.
     */
    public final float remove(SolverVariable v, boolean removeFromDefinition) {
        int idx = this.head;
        if (idx != -1) {
            int counter = 0;
            int prev = -1;
            while (idx != -1 && counter < this.size) {
                if (this.variables[idx] == v.priority) {
                    if (idx == this.head) {
                        this.head = this.next[idx];
                    } else {
                        this.next[prev] = this.next[idx];
                    }
                    if (removeFromDefinition) {
                        v.removeRow(this.owner);
                    }
                    v.dependentCount--;
                    this.size--;
                    this.variables[idx] = -1;
                    // When full, tail points at this freed slot so the next insert reuses it
                    // instead of scanning.
                    if (this.full) {
                        this.tail = idx;
                    }
                    return this.values[idx];
                }
                prev = idx;
                idx = this.next[idx];
                counter++;
            }
        }
        return 0.0f;
    }

    /**
     * Prints each entry as " -> value : variable" in chain order, and gives an empty string for an
     * empty chain.
     */
    @Override
    public final String toString() {
        int idx = this.head;
        String result = "";
        int counter = 0;
        while (idx != -1 && counter < this.size) {
            result = new StringBuilder((result + " -> ") + this.values[idx] + " : ").append(((SolverVariable[]) this.system.indexedVariables)[this.variables[idx]]).toString();
            idx = this.next[idx];
            counter++;
        }
        return result;
    }
}
