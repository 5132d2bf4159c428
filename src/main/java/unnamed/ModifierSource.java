package unnamed;

// SKELETON
public interface ModifierSource {}
