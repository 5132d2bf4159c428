package unnamed;

// SKELETON
public interface OverlayParentData {}
