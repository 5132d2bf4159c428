package unnamed;

// SKELETON
public interface w3 {}
