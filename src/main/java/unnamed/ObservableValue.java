package unnamed;

/** TODO */
public class ObservableValue {
}
