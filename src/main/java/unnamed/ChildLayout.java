package unnamed;

// SKELETON
public class ChildLayout {}
