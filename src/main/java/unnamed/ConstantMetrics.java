/*
 * SizeProvider that always reports a size of 16 and a default size of 0, with no state of its own.
 */
package unnamed;

public final class ConstantMetrics implements SizeProvider {

    @Override
    public final float getSize() {
        return 16.0F;
    }

    @Override
    public final long getDefaultSize() {
        return 0L;
    }
}
