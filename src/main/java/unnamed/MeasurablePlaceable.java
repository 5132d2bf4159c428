package unnamed;

// SKELETON
public abstract class MeasurablePlaceable {}
