package unnamed;

/** A measure policy under its short name; see MeasurePolicy. */
public interface dv1 extends MeasurePolicy {
}
