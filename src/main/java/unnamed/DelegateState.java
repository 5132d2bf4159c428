package unnamed;

// SKELETON
public interface DelegateState {}
