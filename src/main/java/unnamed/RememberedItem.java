package unnamed;

/** TODO */
public class RememberedItem {
}
