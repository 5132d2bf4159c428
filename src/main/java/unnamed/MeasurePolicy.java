package unnamed;

// SKELETON
public interface MeasurePolicy {}
