package unnamed;

// SKELETON
public class LayoutHost {}
