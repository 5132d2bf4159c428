/*
 * A coroutine context element whose byte `kind` changes only the key it reports. `fold`, `get`,
 * `minusKey` and `plus` pass this element to the matching BaseFeature helper, and both branches of
 * each switch make the same call. Two shared instances exist: a key object and a default element
 * of kind 1.
 */
package unnamed;

public final class ContextElement implements CoroutineElement, CoroutineKey {
    public static final HorizontalArrangement keyInstance = new HorizontalArrangement((byte) 7);
    public static final ContextElement defaultInstance = new ContextElement((byte) 1);

    public final byte kind;

    public ContextElement(byte index) {
        this.kind = index;
    }

    @Override
    public final Object fold(Object initial, BinaryOperation operation) {
        switch (kind) {
            case 0:
                return BaseFeature.foldElement(this, initial, operation);
            default:
                return BaseFeature.foldElement(this, initial, operation);
        }
    }

    @Override
    public final CoroutineElement get(CoroutineKey key) {
        switch (kind) {
            case 0:
                return BaseFeature.getElement(this, key);
            default:
                return BaseFeature.getElement(this, key);
        }
    }

    @Override
    public final CoroutineKey getKey() {
        switch (kind) {
            case 0:
                // Kind 0 reports the shared keyInstance. Every other kind, defaultInstance
                // included, is its own key, so a lookup for it must pass the element itself.
                return keyInstance;
            default:
                return this;
        }
    }

    @Override
    public final ElementContext minusKey(CoroutineKey key) {
        switch (kind) {
            case 0:
                return BaseFeature.minusElementKey(this, key);
            default:
                return BaseFeature.minusElementKey(this, key);
        }
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        switch (kind) {
            case 0:
                // The given context goes to plusContext first and this element second.
                return BaseFeature.plusContext(context, this);
            default:
                return BaseFeature.plusContext(context, this);
        }
    }
}
