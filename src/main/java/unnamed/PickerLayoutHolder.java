/*
 * Pairs a RadialPickerLayout with a byte kind, both fixed at construction.
 */
package unnamed;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

public final class PickerLayoutHolder {
    public final byte kind;
    public final RadialPickerLayout layout;

    public PickerLayoutHolder(RadialPickerLayout layout, byte kind) {
        this.kind = kind;
        this.layout = layout;
    }
}
