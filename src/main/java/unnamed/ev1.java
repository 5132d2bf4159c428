package unnamed;

// SKELETON
public interface ev1 {}
