package unnamed;

// SKELETON
public interface TimeAdjuster {}
