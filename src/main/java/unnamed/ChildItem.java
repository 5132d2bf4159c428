package unnamed;

// SKELETON
public interface ChildItem {}
