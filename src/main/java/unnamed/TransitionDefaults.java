/*
 * Builds, once at class initialisation, a map from nine ThresholdKeys keys to float values: 1.0
 * for most keys, 0.01 for the fourth and 0.4 for the eighth and ninth.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class TransitionDefaults
{
    public static final LinkedHashMap THRESHOLDS;

    static {
        final ValuePair[] pairs = new ValuePair[] {
            new ValuePair(ThresholdKeys.firstKey, 1.0f),
            new ValuePair(ThresholdKeys.secondKey, 1.0f),
            new ValuePair(ThresholdKeys.thirdKey, 1.0f),
            new ValuePair(ThresholdKeys.fourthKey, 0.01f),
            new ValuePair(ThresholdKeys.fifthKey, 1.0f),
            new ValuePair(ThresholdKeys.sixthKey, 1.0f),
            new ValuePair(ThresholdKeys.seventhKey, 1.0f),
            new ValuePair(ThresholdKeys.eighthKey, 0.4f),
            new ValuePair(ThresholdKeys.ninthKey, 0.4f)
        };
        final LinkedHashMap<Object, Object> values = new LinkedHashMap<Object, Object>(CollectionSizes.mapCapacity(9));
        // The bound 9 must match the array length; a key that appears twice keeps its first
        // position in the LinkedHashMap but takes the later value.
        for (int i = 0; i < 9; ++i) {
            final ValuePair pair = pairs[i];
            values.put(pair.component1(), pair.component2());
        }

        THRESHOLDS = values;
    }
}
