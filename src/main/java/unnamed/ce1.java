package unnamed;

// SKELETON
public enum ce1 {}
