package unnamed;

// SKELETON
public enum UsageState {}
