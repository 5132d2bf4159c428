package unnamed;

// SKELETON
public interface GlobalPositionNode {}
