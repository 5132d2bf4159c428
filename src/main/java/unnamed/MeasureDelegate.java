package unnamed;

// SKELETON
public class MeasureDelegate extends af2 implements uu1 {}
