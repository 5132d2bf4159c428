package unnamed;

// SKELETON
public class AspectRatioMeasure extends ModifierNodeBase {}
