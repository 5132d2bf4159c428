/*
 * Provides four fixed colour schemes and builds custom light schemes from 44 packed colour values.
 * The boolean passed to ColorScheme picks dark or light, and the first argument is either null, a
 * colour array or ImageResponseParser.DEFAULT_PARSER.
 */
package unnamed;

public abstract class ColorSchemes {

    public static final ColorScheme DEFAULT_LIGHT = new ColorScheme(null, false);
    public static final ColorScheme DEFAULT_DARK = new ColorScheme(null, true);

    public static final ColorScheme LIGHT = new ColorScheme(ImageResponseParser.DEFAULT_PARSER, false);
    public static final ColorScheme DARK = new ColorScheme(ImageResponseParser.DEFAULT_PARSER, true);

    /**
     * A light scheme from the given colours. Bit i of defaults (bit i - 32 of defaults2 from colour
     * 32 on) keeps colour i built in (0 in the source array); with every bit set it is DEFAULT_LIGHT.
     */
    public static ColorScheme build(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7,
            long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17,
            long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27,
            long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37,
            long c38, long c39, long c40, long c41, long c42, long c43, int defaults, int defaults2) {
        // Copies the arguments into a new array, so each built scheme gets its own array.
        long[] colors = {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19,
                c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39,
                c40, c41, c42, c43};
        boolean custom = false;
        for (int i = 0; i < colors.length; i++) {
            // Colours 0 to 31 test bits of defaults and colours 32 to 43 test bits of defaults2.
            // For example, defaults = 0b101 zeroes colours 0 and 2, and colour 35 checks bit 3 of
            // defaults2.
            if (((i < 32 ? defaults >>> i : defaults2 >>> (i - 32)) & 1) != 0) {
                colors[i] = 0L;
            } else {
                custom = true;
            }
        }
        // A single clear bit among the 44 makes the scheme custom. When every colour is defaulted,
        // the shared DEFAULT_LIGHT instance comes back, not a new object.
        return custom ? new ColorScheme(colors, false) : DEFAULT_LIGHT;
    }

}
