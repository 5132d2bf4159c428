package unnamed;

// SKELETON
public interface LayoutNode3 {}
