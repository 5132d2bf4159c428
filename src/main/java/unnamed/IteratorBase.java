package unnamed;

/** TODO */
public abstract class IteratorBase {
}
