package unnamed;

// SKELETON
public class BackingMap {}
