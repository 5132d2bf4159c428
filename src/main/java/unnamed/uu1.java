package unnamed;

// SKELETON
public interface uu1 extends Measurable {}
