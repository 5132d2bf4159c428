package unnamed;

// SKELETON
public class LayoutCoordinator {}
