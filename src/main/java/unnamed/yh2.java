package unnamed;

/** Event priorities by their stored number (the wh2 ordinal). */
public final class yh2 {
    private yh2() {
    }

    public static wh2 b(int value) {
        wh2[] all = wh2.values();
        if (value < 0 || value >= all.length) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return all[value];
    }
}
