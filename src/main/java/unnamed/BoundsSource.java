package unnamed;

// SKELETON
public interface BoundsSource {}
