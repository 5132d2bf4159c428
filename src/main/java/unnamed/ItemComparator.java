package unnamed;

// SKELETON
public class ItemComparator {}
