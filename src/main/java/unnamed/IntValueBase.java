package unnamed;

// SKELETON
public abstract class IntValueBase {}
