package unnamed;

// SKELETON
public class ItemInfo {}
