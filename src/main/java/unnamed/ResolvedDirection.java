package unnamed;

// SKELETON
public enum ResolvedDirection {}
