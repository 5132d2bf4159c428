package unnamed;

// SKELETON
public abstract class ArrayBase {}
