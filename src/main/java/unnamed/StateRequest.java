package unnamed;

/** TODO */
public class StateRequest {
}
