/*
 * Orders two sortable items by the float stored under the shared sort key. A missing value on
 * either side counts as 0.
 */
package unnamed;

public final class FloatValueComparator extends Lambda implements BinaryOperation {
    public static final FloatValueComparator INSTANCE = new FloatValueComparator();

    public FloatValueComparator() {
        super(2);
    }

    public final Integer invoke(SortableItem first, SortableItem second) {
        PropertyContainer properties = first.properties;
        PropertyKey propertyKey = PropertyKeys.sortKey;
        Function0 defaultValue = LeftZeroSupplier.INSTANCE;
        Object obj = properties.values.get(propertyKey);
        // Any Number is accepted. For example, a first item without the key compared with a second
        // item holding 2.5 gives Float.compare(0, 2.5), which is -1.
        float floatValue = ((Number) (obj == null ? defaultValue.invoke() : obj)).floatValue();
        PropertyContainer properties2 = second.properties;
        Function0 defaultValue2 = RightZeroSupplier.INSTANCE;
        Object obj2 = properties2.values.get(propertyKey);
        return Float.compare(floatValue, ((Number) (obj2 == null ? defaultValue2.invoke() : obj2)).floatValue());
    }

    @Override
    public Object invoke(Object first, Object second) {
        return invoke((SortableItem) first, (SortableItem) second);
    }
}
