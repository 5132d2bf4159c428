package unnamed;

/** Supplies the rectangle (a FloatRect) to bring into view, in the requesting coordinates. */
public interface PlacementCallback extends Function0 {
}
