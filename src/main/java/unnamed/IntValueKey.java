/*
 * Key that equals another IntValueKey holding the same int. Its hash is value times 31, so 3
 * hashes to 93.
 */
package unnamed;

public final class IntValueKey extends LazyFactory {

    public final int value;

    public IntValueKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof IntValueKey && ((IntValueKey) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value * 31;
    }

}
