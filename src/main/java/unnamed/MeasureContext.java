package unnamed;

// SKELETON
public interface MeasureContext {}
