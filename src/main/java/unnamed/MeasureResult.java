package unnamed;

// SKELETON
public class MeasureResult implements ev1 {}
