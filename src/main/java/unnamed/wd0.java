package unnamed;

// SKELETON
public class wd0 extends AggregatingModifierNode {}
