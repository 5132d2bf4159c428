/*
 * A state object keeps its history as a linked chain of records. prependRecord puts a record in
 * front, so getFirstRecord returns it next, and mergeRecords settles writes that collide between
 * snapshots.
 */
package unnamed;

/**
 * An object whose value lives in a chain of StateRecords (first is the newest).
 */
public interface WritableState {
    StateRecord getFirstRecord();

    void prependRecord(StateRecord record);

    /**
     * The record to keep when current (applied by another snapshot since previous) meets applied
     * (this snapshot's); null when they conflict, which is the default.
     */
    default StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return null;
    }
}
