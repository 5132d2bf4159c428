package unnamed;

// SKELETON
public abstract class ModifierNode extends ModifierNodeBase {}
