package unnamed;

// SKELETON
public interface ChildList {}
