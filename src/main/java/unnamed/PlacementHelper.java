package unnamed;

// SKELETON
public class PlacementHelper {}
