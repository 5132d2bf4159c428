package unnamed;

// SKELETON
public class LayoutNodeUtils {}
