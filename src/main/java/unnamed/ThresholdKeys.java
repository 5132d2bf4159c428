package unnamed;

// SKELETON
public class ThresholdKeys {}
