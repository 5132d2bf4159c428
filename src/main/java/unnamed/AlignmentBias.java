package unnamed;

// SKELETON
public class AlignmentBias implements Alignment {}
