package unnamed;

// SKELETON
public enum da2 {}
