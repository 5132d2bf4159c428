package unnamed;

// SKELETON
public class MeasurePolicyImpl implements MeasurePolicy {}
