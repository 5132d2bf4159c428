package unnamed;

// SKELETON
public interface LayoutTarget {}
