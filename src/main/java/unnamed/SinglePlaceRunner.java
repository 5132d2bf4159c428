package unnamed;

// SKELETON
public class SinglePlaceRunner {}
