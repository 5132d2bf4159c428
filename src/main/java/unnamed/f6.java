package unnamed;

// SKELETON G3
public class f6 extends AlertParams {
}
