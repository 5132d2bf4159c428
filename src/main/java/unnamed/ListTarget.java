package unnamed;

// SKELETON G3
public interface ListTarget {
}
