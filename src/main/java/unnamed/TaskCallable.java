package unnamed;

// SKELETON-G2
public class TaskCallable {
}
