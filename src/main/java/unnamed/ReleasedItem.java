package unnamed;

/** TODO */
public class ReleasedItem {
}
