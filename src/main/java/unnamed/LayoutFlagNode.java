package unnamed;

// SKELETON
public interface LayoutFlagNode {}
