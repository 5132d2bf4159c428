package unnamed;

// SKELETON
public interface ObserverNode {}
