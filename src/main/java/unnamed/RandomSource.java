/*
 * Abstract random-number source with one shared default built on java.util.Random.
 */
package unnamed;

import java.util.Random;

/**
 * Source of random numbers; Default is the shared one.
 */
public abstract class RandomSource {
    public static final RandomSource Default = new RandomSource() {
        private final Random random = new Random();

        @Override
        public int nextInt(int until) {
            // Random.nextInt throws when until is zero or negative, so callers must pass a
            // positive bound.
            return random.nextInt(until);
        }
    };

    /** A number from 0 up to but not including until. */
    public abstract int nextInt(int until);
}
