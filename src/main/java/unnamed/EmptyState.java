package unnamed;

// SKELETON
public class EmptyState {}
