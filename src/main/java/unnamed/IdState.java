package unnamed;

/** TODO */
public class IdState {
}
