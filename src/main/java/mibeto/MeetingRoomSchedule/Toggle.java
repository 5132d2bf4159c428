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
