package unnamed;

// SKELETON
public interface NodeCoordinates {}
