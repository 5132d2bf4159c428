package unnamed;

// G14-SKEL
public enum ByteBucket {
}
