package unnamed;

// SKELETON
public interface LayoutConfig {}
