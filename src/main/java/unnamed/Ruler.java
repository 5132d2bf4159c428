package unnamed;

// SKELETON
public interface Ruler {}
