package unnamed;

// SKELETON
public enum LayoutStage {}
