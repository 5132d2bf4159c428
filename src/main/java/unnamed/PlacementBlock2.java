package unnamed;

// SKELETON
public class PlacementBlock2 {}
