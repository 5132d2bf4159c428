package unnamed;

// SKELETON
public interface Density {}
