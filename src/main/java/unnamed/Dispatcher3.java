package unnamed;

// SKELETON
public class Dispatcher3 {}
