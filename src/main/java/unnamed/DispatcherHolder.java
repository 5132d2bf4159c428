package unnamed;

// SKELETON
public interface DispatcherHolder {}
