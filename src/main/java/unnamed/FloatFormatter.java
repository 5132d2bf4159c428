package unnamed;

// SKELETON
public class FloatFormatter {}
