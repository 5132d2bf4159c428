package unnamed;

// SKELETON
public class AggregatingModifierNode extends ModifierNodeBase {}
