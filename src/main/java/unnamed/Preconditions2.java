package unnamed;

// SKELETON
public class Preconditions2 {}
