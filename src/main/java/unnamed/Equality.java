package unnamed;

// SKELETON
public class Equality {}
