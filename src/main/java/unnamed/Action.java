/*
 * A run-once callback whose invoke adapter runs execute and then returns Unit.INSTANCE.
 */
package unnamed;

/**
 * Work to run once.
 */
public interface Action {
    void execute();

    default Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
