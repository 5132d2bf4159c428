package unnamed;

// SKELETON
public class m8 {}
