package unnamed;

// SKELETON
public interface MeasurePolicy2 extends MeasurePolicy {}
