package unnamed;

// SKELETON
public interface ny0 {}
