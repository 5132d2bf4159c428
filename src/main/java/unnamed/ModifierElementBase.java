package unnamed;

// SKELETON
public abstract class ModifierElementBase {}
