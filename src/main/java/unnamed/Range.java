package unnamed;

// SKELETON
public class Range {}
