package unnamed;

// SKELETON
public class LayoutNode implements RecomposeTarget {}
