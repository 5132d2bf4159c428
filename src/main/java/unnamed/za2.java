package unnamed;

// SKELETON
public interface za2 {}
