package unnamed;

// SKELETON
public class AlignmentHolder {}
