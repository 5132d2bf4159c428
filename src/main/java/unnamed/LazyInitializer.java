/*
 * Turns the owner, which must be a Version, into one BigInteger that holds its three parts.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Computes a lazy value of its owner; kind 18 gives a Version's number: major, minor and patch,
 * 32 bits each, so that versions compare as numbers.
 */
public final class LazyInitializer implements Function0 {
    public final Object owner;
    public final byte kind;

    public LazyInitializer(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Version version = (Version) owner;
        // Each part is shifted up 32 bits before the next one is or-ed in; major 1, minor 2, patch
        // 3 gives 2^64 + 2·2^32 + 3.
        return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor))
                .shiftLeft(32).or(BigInteger.valueOf(version.patch));
    }
}
