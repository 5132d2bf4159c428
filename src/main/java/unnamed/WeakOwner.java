package unnamed;

// SKELETON
public interface WeakOwner {}
