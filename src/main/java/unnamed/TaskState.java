package unnamed;

/** The state of a scheduled task's current event. */
public class TaskState {
}
