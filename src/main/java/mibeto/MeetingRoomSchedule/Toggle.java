package mibeto.MeetingRoomSchedule;

import unnamed.BaseActivity;

public class Toggle extends BaseActivity {

    public static boolean sideLoadEnabled;
    public static boolean filterBypassed;
    public static boolean debugBuild;
    public static boolean testBuild;
    // On: without package1 purchased the display falls back to the demo calendar.
    public static boolean licenseCheckEnabled = true;
    public static boolean lite;
    // Further build switches; AppContext sets none of them, so they stay off in every flavor.
    // b marks billing debug output, c and d ask for the full calendar scope only, e shows the
    // Google sign-in step notices.
    public static boolean b, c, d, e;
    public static boolean hideDelegateOptions, showErrorDialogs, adminSettingsDisabled, buildFlag, otherRoomDisabled;
    // Keeps auto-release off and locked while check-in is on.
    public static boolean autoReleaseLocked, restrictAutoRelease;
    public static boolean state;
    // On: LED strips may stay on for every device; off, they are forced off on the devices the
    // admin settings list.
    public static boolean allowAllLedDevices;

    /** The LED device name as stored: trimmed, "" for null. */
    public static String normalizeDevice(String device) {
        return device == null ? "" : device.trim();
    }


    /**
     * Returns "" for a null model and for a deny-listed model unless filterBypassed is set.
     */
    public static String filterBlockedModel(String deviceModel) {
        if (deviceModel == null) return "";

        // Matching ignores case and needs the whole model name.
        if (!Toggle.filterBypassed) {
            // These models are on the deny list.
            if ("rockchip_ys".equalsIgnoreCase(deviceModel) ||
                    "hopestar".equalsIgnoreCase(deviceModel) ||
                    "geekland2".equalsIgnoreCase(deviceModel)
            ) {
                return "";
            }
        }

        // Not on the deny list, or the filter is bypassed: the model is kept.
        return deviceModel;
    }
}
