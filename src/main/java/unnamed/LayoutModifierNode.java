package unnamed;

// SKELETON
public interface LayoutModifierNode {}
