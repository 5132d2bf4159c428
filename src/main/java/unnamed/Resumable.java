package unnamed;

/**
 * TODO
 */
public interface Resumable {
}
