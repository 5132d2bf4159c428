package unnamed;

// SKELETON
public class LayoutViewOwner {}
