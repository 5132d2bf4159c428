package unnamed;

// SKELETON
public interface LayoutDir {}
