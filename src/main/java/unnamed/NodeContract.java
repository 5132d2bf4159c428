package unnamed;

// SKELETON
public interface NodeContract {}
