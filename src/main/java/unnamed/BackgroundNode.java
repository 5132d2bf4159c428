package unnamed;

// SKELETON
public interface BackgroundNode {}
