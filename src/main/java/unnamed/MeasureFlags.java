package unnamed;

// SKELETON
public class MeasureFlags {}
