package unnamed;

/**
 * A view model; see {@link ManagedViewModel}.
 */
public abstract class ViewModel extends ManagedViewModel {
}
