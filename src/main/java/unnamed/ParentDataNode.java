package unnamed;

// SKELETON
public interface ParentDataNode {}
