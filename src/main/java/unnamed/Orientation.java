package unnamed;

// SKELETON
public enum Orientation {}
