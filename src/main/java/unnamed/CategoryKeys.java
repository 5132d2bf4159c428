package unnamed;

// SKELETON
public class CategoryKeys {}
