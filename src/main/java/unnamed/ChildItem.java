package unnamed;

/** An element of a modifier: a modifier node element or one of the element kinds below. */
public interface ChildItem {
}
