package unnamed;

/**
 * Work to run once.
 */
public interface Action {
    void execute();
}
