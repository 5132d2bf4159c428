package unnamed;

/** TODO */
public class ContinuationState {
}
