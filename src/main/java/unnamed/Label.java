package unnamed;

/** A text label placed in a layout snapshot. */
public class Label {
}
