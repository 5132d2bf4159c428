package unnamed;

// SKELETON
public interface LeafItem {}
