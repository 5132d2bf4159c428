package unnamed;

/** Network check of the Exchange connection task; the same as {@link ConnectivityChecker}. */
public class NetworkChecker extends ConnectivityChecker {
}
