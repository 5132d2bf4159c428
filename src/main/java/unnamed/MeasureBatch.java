package unnamed;

// SKELETON
public class MeasureBatch {}
