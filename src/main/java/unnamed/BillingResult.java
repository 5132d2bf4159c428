package unnamed;

// SKELETON-G2
public interface BillingResult {
}
