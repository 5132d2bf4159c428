package unnamed;

// SKELETON
public interface PlacementOwner {}
