/*
 * Abstract writable snapshot built on SnapshotBase from an id and an envelope. Subclasses supply
 * the nested-snapshot and apply operations.
 */
package unnamed;

/**
 * A snapshot that can be written: C takes a nested mutable snapshot, w applies this one's changes
 * to its parent.
 */
public abstract class MutableSnapshot extends SnapshotBase {
    public MutableSnapshot(long id, Envelope envelope) {
        super(id, envelope);
    }

    public abstract MutableSnapshot C(OneArgFunction readObserver, OneArgFunction writeObserver);

    public abstract ApplyResult w();
}
