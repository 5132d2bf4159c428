package unnamed;

/** TODO */
public class PendingInvalidations {
}
