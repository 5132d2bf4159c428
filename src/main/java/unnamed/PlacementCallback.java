package unnamed;

// SKELETON
public interface PlacementCallback {}
