package unnamed;

/** MeasurePolicy under the name the composition sets on a new layout node. */
public interface LayoutPolicy extends MeasurePolicy {
}
