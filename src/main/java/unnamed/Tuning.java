package unnamed;

// SKELETON
public class Tuning {}
