/*
 * Computes a duration by adding the start and end seconds and multiplying by 1,000,000, ignoring
 * the three vectors; start 2 and end 3 give 5,000,000.
 */
package unnamed;

public interface DurationProvider extends DurationSpec {
    int getStartSeconds();

    int getEndSeconds();

    @Override
    default long getDuration(SpecVector from, SpecVector to, SpecVector velocity) {
        int startSeconds = getStartSeconds();
        return (getEndSeconds() + startSeconds) * 1000000L;
    }
}
