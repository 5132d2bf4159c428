package unnamed;

// SKELETON
public class PaddingNode extends ModifierNodeBase {}
