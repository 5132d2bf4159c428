package unnamed;

/**
 * TODO
 */
public interface Emitter2 {
}
