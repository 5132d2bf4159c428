package unnamed;

// SKELETON
public interface MeasureScope {}
