package unnamed;

// SKELETON
public interface MeasureReceiver {}
