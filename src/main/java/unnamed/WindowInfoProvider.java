package unnamed;

/**
 * Source of window layout information (folds, hinges) of the app's windows; its class loader is
 * the one the window extensions are looked up with (ServiceFactory).
 */
public interface WindowInfoProvider {
}
