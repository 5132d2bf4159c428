package unnamed;

// SKELETON
public class PointValue {}
