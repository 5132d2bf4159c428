package unnamed;

/** TODO */
public class RememberTracker {
}
