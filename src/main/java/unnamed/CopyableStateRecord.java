/*
 * A snapshot state record that holds an int value and an owning EntriesView. copyFrom casts the
 * source record and copies both fields while holding EnumEntriesFactory.lock, and createCopy
 * builds a new record for the given snapshot id with this record's owner.
 */
package unnamed;

public final class CopyableStateRecord extends StateRecord {

    public int value;
    public EntriesView owner;

    public CopyableStateRecord(long snapshotId, EntriesView ownedEntries) {
        super(snapshotId);
        this.owner = ownedEntries;
    }

    @Override
    public final void copyFrom(StateRecord stateRecord) {
        stateRecord.getClass();
        CopyableStateRecord other = (CopyableStateRecord) stateRecord;
        synchronized (EnumEntriesFactory.lock) {
            this.owner = other.owner;
            this.value = other.value;
        }
    }

    @Override
    public final StateRecord createCopy(long j) {
        return new CopyableStateRecord(j, this.owner);
    }
}
