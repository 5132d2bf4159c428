package unnamed;

// SKELETON
public interface an1 extends MeasureScope {}
