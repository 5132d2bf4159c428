package unnamed;

/** The result of measuring a child, which its parent then places (see MeasurablePlaceable). */
public abstract class Placeable extends MeasurablePlaceable {
}
