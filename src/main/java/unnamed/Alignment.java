package unnamed;

// SKELETON
public interface Alignment {}
