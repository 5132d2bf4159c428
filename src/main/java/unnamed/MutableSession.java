package unnamed;

/** TODO */
public abstract class MutableSession {
}
