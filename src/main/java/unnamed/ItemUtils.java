package unnamed;

// SKELETON
public class ItemUtils {}
