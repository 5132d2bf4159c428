package unnamed;

// G14-SKEL
public class cn2 {
}
