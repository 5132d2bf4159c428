package unnamed;

// SKELETON
public interface MeasureFunction {}
