package unnamed;

// SKELETON
public class QuadValue {}
