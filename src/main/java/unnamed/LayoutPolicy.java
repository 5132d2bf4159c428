package unnamed;

// SKELETON
public interface LayoutPolicy {}
