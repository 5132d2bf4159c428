package unnamed;

// SKELETON
public class MeasureUtils {}
