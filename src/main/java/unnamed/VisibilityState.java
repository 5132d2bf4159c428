package unnamed;

/** TODO */
public class VisibilityState {
}
