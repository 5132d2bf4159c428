package unnamed;

// SKELETON
public class ActionKeys {}
