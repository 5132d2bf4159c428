package unnamed;

// SKELETON
public class IntPacker {}
