package unnamed;

// SKELETON
public class LayoutModifierNodeCoordinator {}
