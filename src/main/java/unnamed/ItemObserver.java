package unnamed;

// SKELETON
public interface ItemObserver {}
