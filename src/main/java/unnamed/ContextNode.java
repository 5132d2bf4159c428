package unnamed;

// SKELETON
public interface ContextNode {}
