package unnamed;

/** TODO */
public class ChangeQueue {
}
