package unnamed;

// SKELETON
public class LayoutEntry {}
