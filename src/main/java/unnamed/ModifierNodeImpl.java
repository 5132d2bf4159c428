package unnamed;

// SKELETON
public class ModifierNodeImpl extends ModifierNodeBase {}
