package unnamed;

// SKELETON
public class Run {}
