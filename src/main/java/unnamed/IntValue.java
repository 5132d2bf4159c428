package unnamed;

// SKELETON
public interface IntValue {}
