package unnamed;

/**
 * Something with a lifecycle (an activity, a service); see {@link LifecycleSource}.
 */
public interface LifecycleOwner extends LifecycleSource {
}
