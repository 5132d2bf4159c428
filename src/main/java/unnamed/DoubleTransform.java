package unnamed;

// SKELETON
public interface DoubleTransform {}
