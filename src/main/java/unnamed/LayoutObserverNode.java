package unnamed;

// SKELETON
public interface LayoutObserverNode {}
