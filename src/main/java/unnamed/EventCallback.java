package unnamed;

/**
 * A schedule callback that ignores the outcome unless an implementer overrides it.
 */
public interface EventCallback extends Callback4 {
    @Override
    default void onSchedule(Exception error) {
    }
}
