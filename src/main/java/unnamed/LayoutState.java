package unnamed;

// SKELETON
public class LayoutState {}
