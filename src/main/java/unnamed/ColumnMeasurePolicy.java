package unnamed;

// SKELETON
public interface ColumnMeasurePolicy {}
