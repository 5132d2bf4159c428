package unnamed;

/**
 * Observable data that any caller may set or post to; see {@link ObservableData}.
 */
public class PendingValueHolder extends ObservableData {
}
