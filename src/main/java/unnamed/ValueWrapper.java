package unnamed;

// SKELETON
public interface ValueWrapper {}
