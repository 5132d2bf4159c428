package unnamed;

// SKELETON
public interface ItemSource {}
