package unnamed;

/** TODO */
public abstract class SnapshotBase {
}
