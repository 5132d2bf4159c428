package unnamed;

// SKELETON
public interface ViewLayoutOwner {}
