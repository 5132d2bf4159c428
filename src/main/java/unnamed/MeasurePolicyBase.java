package unnamed;

// SKELETON
public class MeasurePolicyBase extends ModifierNodeBase {}
