package unnamed;

/** The failed argument checks ({@link Preconditions2}) under their short name. */
public final class ArgumentCheckFailures extends Preconditions2 {
    private ArgumentCheckFailures() {
    }
}
