/*
 * Stateless singleton; the private constructor makes INSTANCE the only value.
 */
package unnamed;

/** No event in progress. */
public final class IdleTaskState extends TaskState {
    public static final IdleTaskState INSTANCE = new IdleTaskState();

    private IdleTaskState() {
    }
}
