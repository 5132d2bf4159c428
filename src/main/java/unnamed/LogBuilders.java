/*
 * String builders that interleave labels and int values for log lines.
 */
package unnamed;

/** Builds "label value label value label" log lines; see {@link LogHelper} for logException. */
public abstract class LogBuilders extends LogHelper {
    /** "year: " 2024 5 " month: " " day: " gives "year: 2024 month: 5 day: ". */
    public static StringBuilder labeledPair(String firstLabel, int first, int second, String secondLabel, String endLabel) {
        return new StringBuilder(firstLabel).append(first).append(secondLabel).append(second).append(endLabel);
    }

    /** Appends first, its label, second and its label. */
    public static void appendLabeledPair(StringBuilder sb, int first, String firstLabel, int second, String secondLabel) {
        // Unlike labeledPair, each label follows its value: 5, " min", 30, " s" appends "5 min30
        // s".
        sb.append(first).append(firstLabel).append(second).append(secondLabel);
    }
}
