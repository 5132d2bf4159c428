package unnamed;

/** Placement scope under the name blocks that place nothing take (see ze2). */
public interface MeasureReceiver {
}
