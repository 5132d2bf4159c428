package unnamed;

/** TODO */
public class LifecycleNode {
}
