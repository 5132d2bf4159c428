package unnamed;

// SKELETON
public class ie1 extends LayoutNode {}
