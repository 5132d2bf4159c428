package unnamed;

/** TODO */
public abstract class SnapshotRecord {
}
