package unnamed;

// SKELETON
public interface cw2 {}
