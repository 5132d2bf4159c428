package unnamed;

// SKELETON
public class Dp {}
