package unnamed;

// SKELETON
public class WeightModifier {}
