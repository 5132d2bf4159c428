package unnamed;

// SKELETON
public interface ObserverValueNode {}
