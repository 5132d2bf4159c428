package unnamed;

// SKELETON
public interface ValueConverter {}
