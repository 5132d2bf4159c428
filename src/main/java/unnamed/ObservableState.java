package unnamed;

/** TODO */
public class ObservableState {
}
