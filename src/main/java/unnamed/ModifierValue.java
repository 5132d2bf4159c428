package unnamed;

// SKELETON
public interface ModifierValue {}
