package unnamed;

// SKELETON G3
public class ReviewSuccessListener {
}
