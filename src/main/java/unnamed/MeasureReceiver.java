package unnamed;

/** Placement scope under the name blocks that place nothing take (see PlacementScope). */
public interface MeasureReceiver {
}
