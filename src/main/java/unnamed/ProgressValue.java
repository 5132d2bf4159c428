package unnamed;

// SKELETON
public class ProgressValue {}
