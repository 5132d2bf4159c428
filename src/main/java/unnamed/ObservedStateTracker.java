package unnamed;

/** TODO */
public class ObservedStateTracker {
}
