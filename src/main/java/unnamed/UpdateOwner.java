package unnamed;

// SKELETON
public interface UpdateOwner {}
