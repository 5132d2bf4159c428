package unnamed;

// SKELETON
public interface ResolvedAdjuster {}
