package unnamed;

// SKELETON
public class CachedValue {}
