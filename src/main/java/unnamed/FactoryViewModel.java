package unnamed;

/**
 * A view model as the view model factories create it; see {@link ManagedViewModel}.
 */
public abstract class FactoryViewModel extends ViewModel {
}
