/*
 * Maps RestorePolicy constants to fixed case numbers, 1 for PREVENT and 2 for PREVENT_WHEN_EMPTY,
 * while every other ordinal stays 0. Catching NoSuchFieldError lets a missing constant be skipped
 * at runtime.
 */
package unnamed;

public abstract class PreventModeSwitchMap {

    // Maps RestorePolicy ordinals to switch case labels.
    public static final int[] $SwitchMap$unnamed$RestorePolicy = new int[RestorePolicy.values().length];

    static {
        try {
            $SwitchMap$unnamed$RestorePolicy[RestorePolicy.PREVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$RestorePolicy[RestorePolicy.PREVENT_WHEN_EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
