package unnamed;

// SKELETON
public abstract class Placeable extends MeasurablePlaceable {}
