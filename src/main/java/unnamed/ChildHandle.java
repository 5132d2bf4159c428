package unnamed;

/**
 * TODO
 */
public interface ChildHandle {
}
