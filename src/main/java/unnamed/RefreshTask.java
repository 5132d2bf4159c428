package unnamed;

// SKELETON
public interface RefreshTask {}
