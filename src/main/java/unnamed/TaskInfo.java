package unnamed;

/** What a scheduled task handles, given when it is created. */
public class TaskInfo {
}
