/*
 * Supplies a size, with defaults of no maximum and a 48 by 48 value packed through
 * EnumEntriesFactory.packSize.
 */
package unnamed;

public interface SizeProvider {
    default float getMaxSize() {
        return Float.MAX_VALUE;
    }

    float getSize();

    default long getDefaultSize() {
        float size = 48.0F;
        return EnumEntriesFactory.packSize(size, size);
    }
}
