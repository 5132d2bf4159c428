package unnamed;

/**
 * A snapshot that can be written: C takes a nested mutable snapshot, w applies this one's changes
 * to its parent.
 */
public abstract class e12 extends SnapshotBase {
    public e12(long id, Envelope envelope) {
        super(id, envelope);
    }

    public abstract e12 C(ActionFunction3 readObserver, ActionFunction3 writeObserver);

    public abstract ApplyResult w();
}
